/*
 * Binds ranking entries to list rows. Each row's rank comes from its adapter position, so the
 * order of the data list is the ranking. Positions 0–2 show one of three badge drawables, and
 * later rows show the rank as a number. The row also shows the avatar as a rounded image (with a
 * placeholder drawable when none is given), the nick, and the count formatted through R.string.ck.
 */
package com.talrera.module.dolls.dollsrankinglist;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.dolls.DollsRankingListEntity;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class DollsRankingListAdapter extends BaseQuickAdapter<DollsRankingListEntity.Ranking, BaseViewHolder> {

    public DollsRankingListAdapter(@LayoutRes int layoutResId, @Nullable List<DollsRankingListEntity.Ranking> data) {
        super(layoutResId, data);
    }

    /**
     * position is zero-based. Each case sets the visibility of both the badge image and the number
     * text because rows are recycled, and a row reused from a top-three slot would otherwise keep
     * its badge. For example, position 3 hides the badge and shows "4".
     */
    private void setRankBadge(BaseViewHolder helper, int position, DollsRankingListEntity.Ranking ranking) {
        switch (position) {
            case 0:
                helper.setImageResource(R.id.ur, R.drawable.yo);
                helper.setVisible(R.id.ur, true);
                helper.setVisible(R.id.amd, false);
                break;
            case 1:
                helper.setImageResource(R.id.ur, R.drawable.yp);
                helper.setVisible(R.id.ur, true);
                helper.setVisible(R.id.amd, false);
                break;
            case 2:
                helper.setImageResource(R.id.ur, R.drawable.yq);
                helper.setVisible(R.id.ur, true);
                helper.setVisible(R.id.amd, false);
                break;
            default:
                helper.setText(R.id.amd, (position + 1) + "");
                helper.setVisible(R.id.ur, false);
                helper.setVisible(R.id.amd, true);
                break;
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, DollsRankingListEntity.Ranking item) {
        helper.getLayoutPosition();
        // The rank is taken from the row's adapter position rather than from any field of the
        // item.
        final int position = helper.getAdapterPosition();
        setRankBadge(helper, position, item);

        // TextUtils.isEmpty is true for both null and "", so either case loads the placeholder
        // drawable instead.
        if (!TextUtils.isEmpty(item.avatar)) {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.ql), item.avatar);
        } else {
            ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.ql), R.drawable.zn);
        }
        helper.setText(R.id.akv, item.nick);
        // item.count is the format argument of R.string.ck.
        helper.setText(R.id.afl, App.mContext.getString(R.string.ck, item.count));
    }
}
