/*
 * Binds coupon entries into cards whose text, colours and labels depend on the coupon type and on
 * one list-wide state code. Call setState before the rows are bound, because convert reads it at
 * bind time for every row. The type chooses the title and explanation: recharge bonus, free plays,
 * or free shipping. The state chooses the action label and date line, and every state other than
 * 2001 greys the card out.
 */
package com.talrera.module.coupon.adapter;

import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.CouponEntity;
import com.talrera.util.FormatUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponEntity.ListBean, BaseViewHolder> {
    /**
     * Judging by the labels bound below, 2001 is usable, 2002 is used, and any other value is
     * expired. That includes the default 0.
     */
    private int state;

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity.ListBean item) {
        bindCoupon(helper, item);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return this.state;
    }

    public CouponAdapter(int layoutResId, @Nullable List<CouponEntity.ListBean> data) {
        super(layoutResId, data);
    }

    protected void bindCoupon(BaseViewHolder helper, CouponEntity.ListBean bean) {
        // The remaining-uses label appears only for usable revive coupons. "0" hides it, values
        // above 3 read "still N left" and 1–3 read "only N left". Here leftTimes must be a numeric
        // string, or parseInt throws.
        if (state == 2001 && "revive".equals(bean.getType())) {
            if (TextUtils.equals(bean.leftTimes, "0")) {
                helper.setGone(R.id.residue_degree, false);
            } else {
                helper.setVisible(R.id.residue_degree, true);
                if (Integer.parseInt(bean.leftTimes) > 3) {
                    helper.setText(R.id.residue_degree, "还剩" + bean.leftTimes + "次");
                } else {
                    helper.setText(R.id.residue_degree, "仅剩" + bean.leftTimes + "次");
                }

            }
        } else {
            helper.setGone(R.id.residue_degree, false);
        }

        setDisabledColors(helper);
        // BaseQuickAdapter's setGone(id, visible) shows the view when the flag is true. So tv_ios
        // appears only when useHw > 0, and the background below gets a taller ratio (260 versus
        // 242 for the same 682 width).
        helper.setGone(R.id.tv_ios, bean.useHw > 0);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.v_bg).getLayoutParams();
        if (bean.useHw > 0) {
            layoutParams.dimensionRatio = "682:260";
        } else {
            layoutParams.dimensionRatio = "682:242";
        }
        helper.setText(R.id.tv_type, bean.getName());

        if (TextUtils.equals(bean.getType(), "charge")) {
            // The condition is divided by 100 to show yuan. Below 100, float division keeps the
            // fraction (50 → "0.5"). From 100 up, integer division drops it (250 → "2").
            if (bean.getCondition() < 100) {
                helper.setText(R.id.tv_explain, "单次充值满" + String.valueOf(bean.getCondition() / 100F) + "元送" + String.valueOf(bean.getAward()) + "乐币");
            } else {
                helper.setText(R.id.tv_explain, "单次充值满" + String.valueOf(bean.getCondition()/100) + "元送" + String.valueOf(bean.getAward()) + "乐币");
            }
            helper.setText(R.id.tv_title, bean.getAward() + "乐币");
        } else {
            if (TextUtils.equals(bean.getType(), "revive")) {
                helper.setText(R.id.tv_title, "免费玩" + bean.totalTimes + "次");
                helper.setText(R.id.tv_explain, bean.desc);
            } else {
                helper.setText(R.id.tv_title, "包邮一次");
                helper.setText(R.id.tv_explain, mContext.getResources().getString(R.string.no_add));
            }
        }
        if (state == 2001) {
            helper.setText(R.id.tv_state, "立即使用");
            // Start and end are seconds. Multiplying by 1000L makes the product a long millisecond
            // value before formatting.
            helper.setText(R.id.tv_date, mContext.getResources()
                    .getString(R.string.end_date_new, FormatUtils.transformToDate(bean.getStart() * 1000L), FormatUtils.transformToDate(bean.getEnd() * 1000L)));
        } else if (state == 2002) {
            helper.setText(R.id.tv_state, "已使用");
            // Used coupons show only the end time, as the use date.
            helper.setText(R.id.tv_date, mContext.getResources().getString(R.string.use_date_new, FormatUtils.transformToDate(bean.getEnd() * 1000L)));
        } else {
            helper.setText(R.id.tv_state, "已失效");
            helper.setText(R.id.tv_date, mContext.getResources()
                    .getString(R.string.end_date_new, FormatUtils.transformToDate(bean.getStart() * 1000L), FormatUtils.transformToDate(bean.getEnd() * 1000L)));
        }

    }

    /**
     * Recolours only for states other than 2001. The usable state leaves the layout's own colours
     * untouched.
     */
    private void setDisabledColors(BaseViewHolder helper) {
        if (state != 2001) {
            int parseColor = Color.parseColor("#D3D3D3");
            helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_d3d3d3_0_5dp);
            helper.setTextColor(R.id.tv_title, parseColor);
            helper.setTextColor(R.id.tv_type, parseColor);
            helper.setTextColor(R.id.tv_explain, parseColor);
            helper.setTextColor(R.id.tv_date, parseColor);
            helper.setTextColor(R.id.tv_state, parseColor);
        }
    }

}
