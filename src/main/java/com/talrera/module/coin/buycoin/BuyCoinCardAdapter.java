/*
 * Binds card-style purchase packages into rows: a background chosen by type, the coin amount, a
 * discount label, the current price and a struck-through original price, a description, and a
 * flash-sale countdown per row. Each countdown is a CountDownTimer kept in timers by layout
 * position and also stored as a tag on its ShapeText. When a view is bound again, the old timer
 * can therefore be found and cancelled from either place. A timer that runs out hides its label
 * and asks BuyCoinNewActivity to reload, and clearAllTimers cancels every tracked timer at once.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrera.bean.coin.PurchaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.util.APPUtils;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import dagger.hilt.android.qualifiers.ActivityContext;
import dagger.hilt.android.scopes.ActivityScoped;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScoped
public class BuyCoinCardAdapter extends RecyclerAdapter<PurchaseEntity> {

    // 保存所有倒计时的映射，key为item位置
    private Map<Integer, CountDownTimer> timers = new HashMap<>();

    @Inject
    public BuyCoinCardAdapter(@ActivityContext Context context) {
        super(context, R.layout.jb);
    }

    /**
     * 取消指定位置的倒计时
     */
    private void cancelTimer(int position) {
        // Cancels the timer stored under this position, if there is one, and drops it from the
        // map.
        CountDownTimer timer = timers.get(position);
        if (timer != null) {
            timer.cancel();
            timers.remove(position);
        }
    }

    /**
     * 绑定倒计时到 ShapeText 控件
     */
    private void bindCountdown(BaseViewHolder helper, PurchaseEntity item, ShapeText tv) {
        // The map key is the position at bind time; onFinish later removes this same key.
        int position = helper.getLayoutPosition();

        // 先取消旧的倒计时
        Object oldTimer = tv.getTag(R.id.aai);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            // Removing through values() drops the first map entry whose value is this timer.
            timers.values().remove(oldTimer);
        }
        cancelTimer(position);

        if (item.secKillLeftTime > 0) {
            tv.setVisibility(View.VISIBLE);
            // secKillLeftTime is in seconds; for example, 90 gives 90000 ms, counted down in
            // one-second ticks.
            long millis = item.secKillLeftTime * 1000L;

            CountDownTimer timer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining seconds into hours, minutes and seconds; for example,
                    // 3725 seconds shows as 01:02:05.
                    long seconds = millisUntilFinished / 1000;
                    long h = seconds / 3600;
                    long m = (seconds % 3600) / 60;
                    long s = seconds % 60;
                    String formatted = String.format("%02d:%02d:%02d", h, m, s);
                    tv.setText(formatted);
                }

                @Override
                public void onFinish() {
                    tv.setVisibility(View.GONE);
                    // Only a BuyCoinNewActivity context is asked to reload; with any other context
                    // the label is just hidden.
                    if (context instanceof BuyCoinNewActivity) {
                        ((BuyCoinNewActivity) context).requestData();
                    }
                    // Removes the entry under the position captured at bind time.
                    timers.remove(position);
                }
            };

            timer.start();
            timers.put(position, timer);
            tv.setTag(R.id.aai, timer);

        } else {
            // With no time left the label is hidden and no timer starts; any older timer was
            // already cancelled above.
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 清除所有倒计时
     */
    public void clearAllTimers() {
        for (CountDownTimer timer : timers.values()) {
            if (timer != null) {
                timer.cancel();
            }
        }
        timers.clear();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PurchaseEntity itemData) {

        int type = itemData.chargeType;
        int resId;
        // chargeType 4 and 5 each get their own background drawable; every other value uses the
        // third one.
        if (type == 4) {
            resId = R.drawable.ng;
        } else if (type == 5) {
            resId = R.drawable.nf;
        } else {
            resId = R.drawable.ne;
        }

        viewHolder.setImageResource(R.id.r5, resId);

        ComposeTextView coin = viewHolder.getView(R.id.aem);
        TextView originalPrice = viewHolder.getView(R.id.akc);
        ShapeText countdownTv = viewHolder.getView(R.id.aai);

        viewHolder.setText(R.id.ae9, itemData.getBuyName());
        // The amount view is hidden when totalAmount is zero or less, though its text is still set
        // on the next line.
        viewHolder.setVisible(R.id.aem, itemData.totalAmount > 0);
        coin.setLeftText(itemData.totalAmount + "");
        if (TextUtils.isEmpty(itemData.discountV2)) {
            viewHolder.setVisible(R.id.apx, false);
        } else {
            viewHolder.setVisible(R.id.apx, true);
            // The discount string is shown as given, with a suffix appended.
            viewHolder.setText(R.id.apx, itemData.discountV2 + "折");
        }

        viewHolder.setText(R.id.akb, App.mContext.getString(R.string.it, APPUtils.subZeroAndDot(itemData.getRmb() + "")));

        Integer leftItem = itemData.leftItem;
        // If there is a stock count, the description is appended to the count text unchanged; if
        // there is none, each # in the description becomes a line break.
        if (leftItem != null) {
            String left = App.mContext.getString(R.string.c9, itemData.leftItem);
            if (!TextUtils.isEmpty(itemData.getDesc())) {
                left += itemData.getDesc();
            }
            viewHolder.setText(R.id.ah2, left);
        } else if (!TextUtils.isEmpty(itemData.getDesc())) {
            viewHolder.setText(R.id.ah2, itemData.getDesc().replaceAll("#", "\n"));
        } else {
            // Clears the text so a reused row does not show the previous item's description.
            viewHolder.setText(R.id.ah2, "");
        }

        // The original price is shown only when it is higher than the current price.
        if (itemData.getRmb() < itemData.getOriginal()) {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText(App.mContext.getString(R.string.it, APPUtils.subZeroAndDot(itemData.getOriginal() + "")));
            // ORs the strike-through flag into the paint's existing flags, keeping the others.
            originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originalPrice.setVisibility(View.GONE);
        }

        // 倒计时逻辑
        bindCountdown(viewHolder, itemData, countdownTv);

        // 点击事件
        viewHolder.setOnItemClickListener(view -> onItemClick(viewHolder, view));
    }

    /**
     * Reads the layout position at tap time and passes the whole data list with it, so the
     * activity can look up the tapped item.
     */
    private void onItemClick(BaseViewHolder viewHolder, View view) {
        ((BuyCoinNewActivity) context).handleItemClick(getData(), viewHolder.getLayoutPosition());
    }
}
