/*
 * Binds each leaderboard row: the rank number, avatar, optional pendant, nick passed through
 * NickUtils.hideUserNick, and catch count, all drawn from one RankInfo.
 */
package com.talrera.module.ranklist;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.RankInfo;
import com.talrera.util.NickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankInfo, BaseViewHolder> {
    public RankListAdapter(int layoutResId, @Nullable List<RankInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankInfo item) {
        // Concatenation makes a String, so the rank is not read as a string resource id.
        helper.setText(R.id.amb, item.rank + "");
        ImageView cvAvatar = helper.getView(R.id.kg);
        ImageView ivPendant = helper.getView(R.id.u4);
        // Rows are recycled, so an empty pendant clears the image; otherwise the row would keep
        // the pendant from an earlier item.
        if (!TextUtils.isEmpty(item.pendant)) {
            ImageUtil.loadInto(mContext, item.pendant, ivPendant);
        } else {
            ivPendant.setImageResource(0);
        }
        helper.setText(R.id.ako, NickUtils.hideUserNick(item.userId, item.nick));

        helper.setText(R.id.afl, item.catchCount);
        ImageUtil.loadInto(mContext, item.avatar, cvAvatar);
    }
}
