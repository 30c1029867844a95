/*
 * Renders exchange plans in the dialog's list. Each plan's selected flag sets fy's selected state,
 * and aql is registered as a child click target. A plan with an exchange doll id shows its network
 * icon and its name (hidden when empty), with extraComStr in ah2. A plan without one shows a
 * bundled icon chosen by imgShowIndex and uses extraComStr as its title instead.
 */
package com.talrera.module.dolls.dollsorder;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.ExchangePlan;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.util.List;

public class ChangeDollsDialogAdapter extends BaseQuickAdapter<ExchangePlan.Bean, BaseViewHolder> {

    private List<ExchangePlan.Bean> plans;
    /**
     * Indexed by imgShowIndex; valid indices run from 0 to 5.
     */
    private int[] iconResIds = new int[]{R.drawable.wr, R.drawable.wq, R.drawable.wf, R.drawable.wg, R.drawable.wp, R.drawable.wt};

    public ChangeDollsDialogAdapter(int layoutResId, @Nullable List<ExchangePlan.Bean> data) {
        super(layoutResId, data);
        this.plans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangePlan.Bean item) {
        helper.getView(R.id.fy).setSelected(item.selected);
        helper.addOnClickListener(R.id.aql);

        String extraComStr = item.getExtraComStr();
        // ah2 is visible only when extraComStr is non-empty; the branch below can override this.
        helper.setGone(R.id.ah2, !TextUtils.isEmpty(extraComStr));
        helper.setText(R.id.ah2, extraComStr);
        ImageView ivDoll = helper.getView(R.id.w9);
        if (!TextUtils.isEmpty(item.getExcDollId())) {
            ImageUtil.loadImg(ivDoll, item.getExcDollIcon());
            if (!TextUtils.isEmpty(item.getExcDollName())) {
                helper.setVisible(R.id.ahe, true);
                helper.setText(R.id.ahe, item.getExcDollName());
            } else {
                // setVisible(false) makes ahe INVISIBLE rather than GONE, so the row keeps its
                // height.
                helper.setVisible(R.id.ahe, false);
            }
        } else {
            int imgShowIndex = item.getImgShowIndex();
            // A negative index leaves the image view without a new icon.
            if (imgShowIndex >= 0) {
                ivDoll.setImageResource(iconResIds[imgShowIndex]);
            }
            helper.setVisible(R.id.ahe, true);
            // In this branch extraComStr moves into ahe, so ah2 is hidden to avoid showing the
            // text twice.
            helper.setGone(R.id.ah2, false);
            helper.setText(R.id.ahe, item.getExtraComStr());
        }
    }
}
