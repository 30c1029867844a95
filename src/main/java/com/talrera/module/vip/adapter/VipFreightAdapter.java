/*
 * Fills each VipPowerCouponVo row with fixed title and subtitle strings. Only getNum is read from
 * the item, so rows differ only in their coupon count.
 */
package com.talrera.module.vip.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.VipPowerCouponVo;
import com.talrera.wawaji.R;

import java.util.List;

public class VipFreightAdapter extends BaseQuickAdapter<VipPowerCouponVo, BaseViewHolder> {

    private Context context;

    public VipFreightAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VipPowerCouponVo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPowerCouponVo item) {
        helper.setText(R.id.aoi, "娃娃包邮券");
        helper.setText(R.id.ah2, "抓中的娃娃包邮");
        // The count is joined to the unit 张, so a num of 3 displays as "3张".
        helper.setText(R.id.ajl, item.getNum() + "张");
    }
}
