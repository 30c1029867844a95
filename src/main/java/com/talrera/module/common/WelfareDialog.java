/*
 * Shows an expiring recharge coupon: its recharge threshold, the bonus coins it gives and the
 * hours left before it ends. Tapping the card opens BuyCoinNewActivity and leaves the dialog open.
 * The coupon lives only in a field set by newInstance, and onViewCreated reads it, so it must be
 * set before the view is created.
 */
package com.talrera.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.other.ExpireCoupon;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.wawaji.R;

public class WelfareDialog extends ExposedDialogFragment {

    @BindView(R.id.a4l)
    CardView         recharge;
    @BindView(R.id.c1)
    View             anchor;
    @BindView(R.id.xo)
    LinearLayout     linearLayout;
    @BindView(R.id.jt)
    RelativeLayout   contentFrame;
    @BindView(R.id.bq)
    TextView         aging;
    @BindView(R.id.a9_)
    TextView         sentMoney;
    @BindView(R.id.bk)
    TextView         additionInfo;
    @BindView(R.id.j_)
    ImageButton      close;
    Unbinder unbinder;

    private ExpireCoupon coupon;

    public static WelfareDialog newInstance(ExpireCoupon payload) {
        Bundle args = new Bundle();
        WelfareDialog fragment = new WelfareDialog();
        // The arguments Bundle stays empty; the coupon is held only in this field.
        fragment.coupon = payload;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pt, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.a4l)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), BuyCoinNewActivity.class));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The condition is divided by 100 and printed with two decimals, so 5000 shows as "50.00".
        float f = coupon.getCondition() / 100f;
        additionInfo.setText(String.format("充值满%.2f元充值加成卷", f));
        sentMoney.setText("送" + coupon.getExtra() + "乐币");
        // End is multiplied by 1000 to compare with the millisecond clock, then truncated to whole
        // hours. An end 7200 s away shows 2, 90 minutes away shows 1, and an end already past
        // shows zero or less.
        aging.setText((int) ((coupon.getEnd() * 1000L - System.currentTimeMillis()) / 1000L / 60L / 60L) + "小时");
    }
}
