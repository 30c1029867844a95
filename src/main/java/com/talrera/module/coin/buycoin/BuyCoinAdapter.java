/*
 * Binds coin purchase packages into list rows: an optional badge icon, a picture with a fallback
 * drawable, the coin amount and description, and the price. Row taps are passed to
 * BuyCoinNewActivity.handleItemClick. An instance is provided per activity through injection with
 * the activity context, and the click cast requires that context to be a BuyCoinNewActivity.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.PriceView;
import com.talrera.wawaji.R;

import dagger.hilt.android.qualifiers.ActivityContext;
import dagger.hilt.android.scopes.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class BuyCoinAdapter extends RecyclerAdapter<PurchaseEntity> {

    @Inject
    public BuyCoinAdapter(@ActivityContext Context context) {
        super(context, R.layout.jc);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PurchaseEntity itemData) {
        // Both branches set the badge's visibility, so a reused row never keeps an earlier item's
        // icon.
        if (!TextUtils.isEmpty(itemData.icon)) {
            ImageUtil.loadImg((ImageView) viewHolder.getView(R.id.vu), itemData.icon);
            viewHolder.setVisible(R.id.vu, true);
        } else {
            viewHolder.setVisible(R.id.vu, false);
        }

        // A row with no picture URL falls back to a built-in drawable.
        if (TextUtils.isEmpty(itemData.getPicture())) {
            viewHolder.setImageResource(R.id.t7, R.drawable.we);
        } else {
            ImageUtil.loadImg((ImageView) viewHolder.getView(R.id.t7), itemData.getPicture());
        }
        // totalAmount + "" turns the number into the string argument for the format resource.
        viewHolder.setText(R.id.ajq, context.getString(R.string.ol, itemData.totalAmount + ""));
        viewHolder.setText(R.id.amq, itemData.getDesc());

        // The description text is set first and then the view is hidden if that text is empty.
        viewHolder.setVisible(R.id.amq, !TextUtils.isEmpty(itemData.getDesc()));

        PriceView priceView = viewHolder.getView(R.id.a39);
        // The price goes to subZeroAndDot as a string, and the %s format passes the result through
        // unchanged.
        priceView.setPrice(String.format("%s", APPUtils.subZeroAndDot(itemData.getRmb() + "")));
        viewHolder.setOnItemClickListener(view -> onItemClick(viewHolder, view));
    }

    /**
     * Reads the layout position at tap time, so it refers to the row's current place in the list.
     */
    private void onItemClick(BaseViewHolder viewHolder, View view) {
        ((BuyCoinNewActivity) context).handleItemClick(getData(), viewHolder.getLayoutPosition());
    }
}
