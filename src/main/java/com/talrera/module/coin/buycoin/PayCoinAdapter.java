/*
 * Fills each coupon row of a PayCoinDialog list with a line of text and a selectable image.
 * Selection is not held here. Each bind reads the dialog's mBooleanArray at the row's adapter
 * position, and for a selected row it writes the item back as the dialog's mBean.
 */
package com.talrera.module.coin.buycoin;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.coin.CouponBean;
import com.talrera.wawaji.R;

import java.util.List;

public class PayCoinAdapter extends BaseQuickAdapter<CouponBean.DataBean.ChargeCouponBean, BaseViewHolder> {
    private PayCoinDialog payCoinDialog;

    public PayCoinAdapter(PayCoinDialog payCoinDialog, int layoutResId, @Nullable List<CouponBean.DataBean.ChargeCouponBean> data) {
        super(layoutResId, data);
        this.payCoinDialog = payCoinDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.DataBean.ChargeCouponBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.uo);
        TextView tv_msg = (TextView) helper.getView(R.id.agl);
        // An id of -1 marks an entry shown by its name alone, instead of by a condition and award.
        if (item.getId() != -1) {
            // Conditions that are not a whole multiple of 100 keep the fraction, so 50 shows "0.5"
            // and 1050 shows "10.5". Whole multiples show no fraction, so 1000 shows "10".
            if (item.getCondition() % 100 != 0) {
                tv_msg.setText("满" + item.getCondition() / 100f + "元加送" + item.getAward() + "乐币");
            } else {
                tv_msg.setText("满" + item.getCondition() / 100 + "元加送" + item.getAward() + "乐币");
            }
        } else {
            tv_msg.setText(item.getName());
        }

        // mBean is set only while binding, so it changes only when a selected row is bound.
        if (payCoinDialog.mBooleanArray.get(helper.getAdapterPosition())) {
            imageView.setSelected(true);
            payCoinDialog.mBean = item;
        } else {
            imageView.setSelected(false);
        }
    }
}
