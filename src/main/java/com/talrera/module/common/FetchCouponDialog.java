/*
 * Shows a coupon dialog whose layout depends on count. When count is above zero, it hides ivCoupon
 * and tvOpen, preselects one of two option views from useCoupon, and relabels bnOpen. When count
 * is zero, it hides the option row. newInstance sets count and useCoupon, and setCallback supplies
 * a Handler.Callback; both are meant to be set before the dialog is shown. Clicking bnOpen either
 * opens NewVipActivity (when count is 0) or passes the chosen useCoupon to the callback, and then
 * dismisses the dialog. Each handled click is reported through APPUtils.hitPointClick.
 */
package com.talrera.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.module.vip.NewVipActivity;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

/**
 * 领取包邮券dialog
 */

public class FetchCouponDialog extends ExposedDialogFragment {

    @BindView(R.id.ro)
    ImageView ivCoupon;
    @BindView(R.id.al5)
    TextView tvOpen;
    @BindView(R.id.gg)
    LinearLayout checkFrame;
    @BindView(R.id.f2)
    View bnTypeUse;
    @BindView(R.id.f1)
    View bnTypeNone;
    @BindView(R.id.el)
    TextView bnOpen;
    @BindView(R.id.agg)
    TextView tvCount;

    Unbinder unbinder;

    /**
     * Holds the option view that is currently activated. It is set in onViewCreated only when
     * count > 0, so it stays null while the option row is hidden.
     */
    private View selectedView;

    private int count;

    private Handler.Callback callback;

    private boolean useCoupon;

    public static FetchCouponDialog newInstance(int count, boolean useCoupon) {

        Bundle args = new Bundle();

        FetchCouponDialog fragment = new FetchCouponDialog();
        fragment.setArguments(args);
        // count and useCoupon are assigned as plain fields and are not put into args.
        fragment.count = count;
        fragment.useCoupon = useCoupon;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h3, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.f2, R.id.f1, R.id.el})
    public void onViewClicked(View view) {
        String title = "";
        switch (view.getId()) {
            case R.id.f2:
            case R.id.f1:
                // Clicking the option that is already selected changes nothing and leaves title
                // empty. Otherwise, activation moves to the clicked view and useCoupon follows it.
                // For example, tapping bnTypeNone while bnTypeUse is selected sets useCoupon to
                // false and title to 不使用包邮券.
                if (selectedView != view) {
                    selectedView.setActivated(false);
                    selectedView = view;
                    selectedView.setActivated(true);
                    useCoupon = selectedView == bnTypeUse;
                    title = useCoupon ? "使用包邮券" : "不使用包邮券";
                }
                break;
            case R.id.el:
                if (count == 0) {
                    startActivity(new Intent(getContext(), NewVipActivity.class));
                } else {
                    if (null != callback) {
                        // The callback receives a Message with what = 0 and obj = useCoupon boxed
                        // as a Boolean. If no callback was set, this step is skipped, but the
                        // dialog still dismisses.
                        callback.handleMessage(Message.obtain(null, 0, useCoupon));
                    }
                }
                dismiss();
                title = "close";
                break;
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", title);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (count > 0) {
            ivCoupon.setVisibility(View.INVISIBLE);
            tvOpen.setVisibility(View.INVISIBLE);

            selectedView = useCoupon ? bnTypeUse : bnTypeNone;
            selectedView.setActivated(true);
            bnOpen.setText("确定");
            // With a count of 3, the label reads 使用包邮券，免运费（3张可用）.
            tvCount.setText(String.format("使用包邮券，免运费（%d张可用）", count));
        } else {
            checkFrame.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "领取包邮券";
    }

    public FetchCouponDialog setCallback(Handler.Callback callback) {
        this.callback = callback;
        return this;
    }
}
