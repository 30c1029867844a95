/*
 * Renders each caught doll as a two-column grid cell showing its name, its image (or the launcher
 * icon when none is set) and its catch time. When setStateVisible(true) has been called, it also
 * shows a shipping-status badge and, for items not yet ordered and not expired, a
 * days-until-expiry label. That flag is shared by the whole adapter and read on every bind, so
 * changing it only affects cells bound afterwards.
 */
package com.talrera.module.myinfo.userdolls;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DollsAdapter extends BaseQuickAdapter<UserDollsEntity.Dolls, BaseViewHolder> {
    public final static int UNSHIPPED = 0;//待发货
    public final static int SHIPPED = 1;//已发货
    private boolean stateIsVisible;
    /**
     * Fifteen days in milliseconds: 15 × 86,400 × 1,000 = 1,296,000,000. The leading 15L keeps the
     * whole product in long arithmetic.
     */
    private final long Day15 = 15L * 86400 * 1000;

    public DollsAdapter(@Nullable List<UserDollsEntity.Dolls> data) {
        super(R.layout.item_user_dolls, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDollsEntity.Dolls item) {
        // Layout position is shifted down by one, so the item at layout position 1 counts as index
        // 0, which is even. Even indices get 8dp on the left and 3dp on the right, and odd indices
        // get the mirror image, giving the two columns matching outer margins.
        int position = helper.getLayoutPosition() - 1;
        RelativeLayout rl_root = helper.getView(R.id.rl_root);
        if (position % 2 != 0) {
            rl_root.setPadding(ALDisplayMetricsManager.dip2px(mContext, 3), ALDisplayMetricsManager.dip2px(mContext, 0), ALDisplayMetricsManager.dip2px(mContext, 8), 0);
        } else {
            rl_root.setPadding(ALDisplayMetricsManager.dip2px(mContext, 8), ALDisplayMetricsManager.dip2px(mContext, 0), ALDisplayMetricsManager.dip2px(mContext, 3), 0);
        }
        helper.setText(R.id.tv_doll_name, item.name);

        if (!TextUtils.isEmpty(item.image)) {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.iv_doll_pic), item.image);
        } else {
            ImageUtil.loadImg((ImageView) helper.getView(R.id.iv_doll_pic), R.drawable.app_launcher);
        }
        Date date = new Date(item.catchTime * 1000L); // *1000 是精确到毫秒，不乘就是精确到秒
        // The pattern is formatted in the device's default time zone and locale, and a new
        // formatter is built on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        String time = sdf.format(date);
        helper.setText(R.id.tv_date, time);
        // With the status hidden, the badge is hidden and neither the status text nor the expiry
        // label is set.
        if (!stateIsVisible) {
            helper.setVisible(R.id.tv_send_status, stateIsVisible);
            return;
        }
        helper.setVisible(R.id.tv_send_status, stateIsVisible);
        TextView tvStatus = helper.getView(R.id.tv_send_status);

        // An unfinished item always shows the "unorder" badge; otherwise the entity maps the
        // numeric status to its text and background.
        if (item.finished == 0) {
            tvStatus.setText(R.string.unorder);
            tvStatus.setBackgroundResource(R.drawable.ic_unorder);
        } else {
            tvStatus.setText(UserDollsEntity.getStatusString(item.status));
            tvStatus.setBackgroundResource(UserDollsEntity.getStatusDrawable(item.status));
        }
        // The expiry label is visible only when the item is both unfinished and not expired.
        helper.setVisible(R.id.tv_expire, item.finished == 0 && item.is_expire == 0);
        if (item.is_expire == 0) {
            // Remaining time is the catch time plus 15 days minus now, clamped at zero and floored
            // to whole days. For example, 129,600,000 ms left (1.5 days) gives 1, so the label
            // reads "1天后过期"; anything under one day gives 0, so it reads "明天过期".
            long expireTime = item.catchTime * 1000L + Day15 - System.currentTimeMillis();
            int day = (int) (Math.max(0, expireTime) / 86400000);
            helper.setText(R.id.tv_expire, day == 0 ? "明天过期" : day + "天后过期");
        } else {
            // Expired items have their badge overwritten with the status -1 mapping, even if they
            // were finished.
            tvStatus.setText(UserDollsEntity.getStatusString(-1));
            tvStatus.setBackgroundResource(UserDollsEntity.getStatusDrawable(-1));
        }
    }


    public void setStateVisible(boolean stateIsVisible) {
        this.stateIsVisible = stateIsVisible;
    }

}
