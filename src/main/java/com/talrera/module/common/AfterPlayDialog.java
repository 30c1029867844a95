/*
 * Shows a dialog after a game with a recharge coupon's threshold, bonus and expiry, and a button
 * that opens the coin-purchase screen. newInstance stores the AfterPlayWindow directly on the
 * fragment, and onViewCreated fills the three texts from it, leaving them blank when it is null.
 * The recharge button records a click event, starts BuyCoinNewActivity and dismisses the dialog.
 */
package com.talrera.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.im.AfterPlayWindow;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 游戏结束领券弹窗
 */
public class AfterPlayDialog extends ExposedDialogFragment {
    @BindView(R.id.agm)
    TextView tvCouponRule;
    @BindView(R.id.agk)
    TextView tvCouponAward;
    @BindView(R.id.agx)
    TextView tvDeadTime;

    Unbinder unbinder;
    private AfterPlayWindow playWindow;

    /**
     * New instance after play dialog.
     *
     * @param playWindow the play window
     * @return the after play dialog
     */
    public static AfterPlayDialog newInstance(AfterPlayWindow playWindow) {

        Bundle args = new Bundle();

        AfterPlayDialog fragment = new AfterPlayDialog();
        fragment.setArguments(args);
        // Kept in a field, not the arguments bundle; onViewCreated returns early if it is null.
        fragment.playWindow = playWindow;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h7);
        // Tapping outside does not dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ii, container, false);
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 处理点击充值
     *
     */
    @OnClick(R.id.ey)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), BuyCoinNewActivity.class));
        APPUtils.hitPointClick(this, getSf_msg_title(), "", BuyCoinNewActivity.class.getName());

        // Closes the dialog after starting the purchase screen, so it does not remain when the
        // user returns.
        dismiss();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        if (playWindow == null) {
            return;
        }

        // coupon_condition is divided by 100 before display, e.g. 3000 shows as 30.
        tvCouponRule.setText(String.format("充值选%d元充值加成券", playWindow.coupon_condition / 100));
        tvCouponAward.setText("送" + playWindow.coupon_extra + "乐币");
        // coupon_end is in seconds, so it is scaled to milliseconds. The remaining time is clamped
        // at 0 and divided by 3.6e6 ms per hour; e.g. an end 36 hours ahead gives 36.0.
        double hours = Math.max(0, (playWindow.coupon_end * 1000L - System.currentTimeMillis())) / 3.6e6;

        // More than 48 hours left shows the absolute expiry date and time; anything else shows a
        // count of hours.
        if (hours > 48) {
            String day = new SimpleDateFormat("yyy-MM-dd HH:mm:ss").format(new Date(playWindow.coupon_end * 1000L));
            tvDeadTime.setText(day + "过期");
        } else {
            // Only an already-passed end gives exactly 0, which is shown as 1 hour.
            if (hours == 0) {
                hours = 1;
            }

            tvDeadTime.setText(String.format("%.0f小时有效", hours));
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "充值福利券弹窗";
    }
}
