/*
 * Binds purchase packages into rows of a BaseQuickAdapter list: the amount with a unit string, an
 * optional description, an icon, the price text, a picture chosen by price tier and a selected
 * state. The selected state is read from BuyCoinNewActivity.mBooleanArray by layout position, so
 * that array has to match the list's current order.
 */
package com.talrera.module.coin.buycoin;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.text.DecimalFormat;
import java.util.List;

public class BuyCoinAdapterBaji extends BaseQuickAdapter<PurchaseEntity, BaseViewHolder> {


    private DecimalFormat priceFormat = new DecimalFormat("###");

    public BuyCoinAdapterBaji(@LayoutRes int layoutResId, @Nullable List<PurchaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchaseEntity itemData) {

        // Both branches set the same amount text; they differ only in the description view's text
        // and visibility.
        if (TextUtils.isEmpty(itemData.getDesc())) {
            helper.getView(R.id.ah2).setVisibility(View.GONE);
            helper.setText(R.id.ag2, itemData.getAmount() + "" + mContext.getString(R.string.d1));
        } else {
            helper.setText(R.id.ag2, itemData.getAmount() + "" + mContext.getString(R.string.d1));
            helper.setText(R.id.ah2, itemData.getDesc());
            helper.getView(R.id.ah2).setVisibility(View.VISIBLE);
        }
        ImageUtil.loadImg((ImageView) helper.getView(R.id.vu), itemData.icon);
        helper.setText(R.id.ag3, App.mContext.getString(R.string.m3, itemData.getRmb() + ""));
        // Tiers are tested from the lowest upper bound up. For example, a price of 50 fails <= 10
        // and passes <= 50, so it takes the second drawable; any price above 3000 takes the last
        // one.
        if (itemData.getRmb() <= 10) {
            helper.setImageDrawable(R.id.t7, ContextCompat.getDrawable(App.mContext, R.drawable.a10));
        } else if (itemData.getRmb() <= 50) {
            helper.setImageDrawable(R.id.t7, ContextCompat.getDrawable(App.mContext, R.drawable.a11));
        } else if (itemData.getRmb() <= 300) {
            helper.setImageDrawable(R.id.t7, ContextCompat.getDrawable(App.mContext, R.drawable.a12));
        } else if (itemData.getRmb() <= 800) {
            helper.setImageDrawable(R.id.t7, ContextCompat.getDrawable(App.mContext, R.drawable.a13));
        } else if (itemData.getRmb() <= 3000) {
            helper.setImageDrawable(R.id.t7, ContextCompat.getDrawable(App.mContext, R.drawable.a14));
        } else {
            helper.setImageDrawable(R.id.t7, ContextCompat.getDrawable(App.mContext, R.drawable.a15));
        }

        // Each bind sets both the selected flag and the marker visibility, so a reused row never
        // shows another row's selection.
        if (BuyCoinNewActivity.mBooleanArray.get(helper.getLayoutPosition())) {
            helper.getView(R.id.cz).setSelected(true);
            helper.getView(R.id.vf).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cz).setSelected(false);
            helper.getView(R.id.vf).setVisibility(View.GONE);
        }
    }
}
