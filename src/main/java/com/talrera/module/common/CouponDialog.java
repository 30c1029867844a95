/*
 * Shows a dialog warning that a coupon is about to expire, built from the ExpireCoupon given to
 * newInstance. The coupon lives in a field rather than in the arguments bundle, which stays empty.
 * onViewCreated dismisses at once unless the type is "express" or "charge". Otherwise it fills in
 * the name, amount and end date, and the minimum recharge for "charge" coupons. Its button opens
 * CouponActivity and then dismisses.
 */
package com.talrera.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.other.ExpireCoupon;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.wawaji.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponDialog extends ExposedDialogFragment {

    private ExpireCoupon coupon;

    public static CouponDialog newInstance(ExpireCoupon expireCoupon) {
        Bundle args = new Bundle();
        CouponDialog fragment = new CouponDialog();
        fragment.setArguments(args);
        fragment.coupon = expireCoupon;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ed, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h7);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null coupon makes getType throw, and the catch turns that into a dismiss as well.
        try {
            if (!"express".equals(coupon.getType()) && !"charge".equals(coupon.getType())) {
                dismiss();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }
        TextView tvCouponCount = view.findViewById(R.id.agg);
        TextView tvExpireDate = view.findViewById(R.id.aob);
        TextView tvCondition = view.findViewById(R.id.message);

        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(coupon.getName() + "即将到期");

        tvCouponCount.setText(coupon.getExtra() + "乐币");

        // getEnd is read as seconds since the epoch and scaled to milliseconds; the 1000L keeps
        // the multiplication in long arithmetic.
        tvExpireDate.setText(new SimpleDateFormat("使用期限：yyyy年M月d日").format(new Date(1000L * coupon.getEnd())));
        // The condition is stored in hundredths of a yuan, so 5000 becomes 50.0 and is shown as
        // "充值满50.00元使用".
        float condition = coupon.getCondition() / 100f;
        if ("charge".equals(coupon.getType())) {
            tvCondition.setText(String.format("充值满%.2f元使用", condition));
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift for
            // express coupons.
            tvCondition.setVisibility(View.INVISIBLE);
        }

        view.findViewById(R.id.a31).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), CouponActivity.class));

            dismiss();
        });
    }
}
