/*
 * Shows recharge-bonus coupons as three texts: a threshold built from the item's condition scaled
 * down by 100, the award amount in 乐币, and the coupon count.
 */
package com.talrera.module.vip.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.VipPowerCouponVo;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.util.List;

public class VipRechargeAdapter extends BaseQuickAdapter<VipPowerCouponVo, BaseViewHolder> {

    private Context context;

    public VipRechargeAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VipPowerCouponVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPowerCouponVo item) {
        // Multiplying 1.0f by 100 makes the division floating-point. A condition of 150 gives 1.5
        // rather than 1, and 5000 gives "50.0"; that string is passed to APPUtils.subZeroAndDot
        // before 元 is appended.
        helper.setText(R.id.aoi, "单笔充满" + APPUtils.subZeroAndDot(item.getCondition() / (1.0f * 100) + "") + "元");
        helper.setText(R.id.ah2, "+送" + item.getAward() + "乐币");
        helper.setText(R.id.ajl, item.getNum() + "张");
    }
}
