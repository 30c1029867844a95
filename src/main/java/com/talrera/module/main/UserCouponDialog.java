/*
 * Dialog that tells the user a coupon was received. It shows a title built from the coupon count,
 * a description and message chosen by coupon_type, and the expiry date. The coupon is held only in
 * a field set by newInstance, not in the arguments, and onViewCreated reads it unchecked. The
 * positive button opens CouponActivity, records a click with this dialog's title and then
 * dismisses.
 */
package com.talrera.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.im.UserCouponIq;
import com.talrera.module.app.App;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.TransitionTime;
import com.talrera.wawaji.R;

import me.grantland.widget.AutofitTextView;

public class UserCouponDialog extends ExposedDialogFragment {

    public static UserCouponDialog newInstance(UserCouponIq coupon) {

        Bundle args = new Bundle();

        UserCouponDialog fragment = new UserCouponDialog();
        fragment.setArguments(args);
        // Stored directly on the instance; the empty arguments bundle carries nothing, so
        // newInstance is the only way the coupon is set.
        fragment.coupon = coupon;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setStyle(STYLE_NO_TITLE, R.style.gs);
        // Clears the app-wide pending coupon as soon as the dialog is created.
        App.userCouponIq = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Also passed as the page title in the click report sent from onViewClicked.
     */
    @Override
    protected String getSf_msg_title() {
        return "收到优惠券";
    }
    @BindView(R.id.cz) View base;
    @BindView(R.id.a31) ImageView positive;
    @BindView(R.id.j_) ImageView close;
    @BindView(R.id.ako) TextView tvName;
    @BindView(R.id.ah2) TextView tvDesc;
    @BindView(R.id.qt) ImageView ivBg;
    @BindView(R.id.ak6) TextView tvMessage;
    @BindView(R.id.aob) AutofitTextView tvTime;
    private UserCouponIq coupon;
    @OnClick(R.id.a31)
    public void onViewClicked() {
        // The activity is started before dismissing, while getContext() is still available.
        startActivity(new Intent(getContext() , CouponActivity.class));
        APPUtils.hitPointClick(this ,getSf_msg_title(),"","close");
        dismissAllowingStateLoss();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title;
        // For 1 to 10 the count becomes a Chinese numeral, e.g. 3 gives charAt(2) and "获得三".
        // Larger counts stay as digits, e.g. 12 gives "获得12". This branch needs a count of at
        // least 1.
        if (coupon.coupon_num <=10){
            title = "获得"+ String.valueOf("一二三四五六七八九十".charAt(coupon.coupon_num-1));
        } else {
            title = "获得"+String.valueOf(coupon.coupon_num);
        }
        String desc = "";
        String message = "";
        SpannableString spannableString = null;
        float textSize =14;
        // Types that match no case keep the bare title, an empty description and message, and the
        // default size 14.
        switch (coupon.coupon_type){
            case "charge":
                title = title + "张充值券";
                desc = getString(R.string.oo , ""+coupon.coupon_extra);
                // coupon_condition is divided by 100. For example, 5000 gives 50.0, which is
                // passed to subZeroAndDot before "元" is appended.
                message = "单次充值满"+APPUtils.subZeroAndDot(""+coupon.coupon_condition/100f)+"元";
                spannableString = new SpannableString(desc);
                // The last two characters of the formatted description are shown at 13dp and the
                // rest at 19dp (the true flag means dip units). The description must be at least
                // two characters long.
                spannableString.setSpan(new AbsoluteSizeSpan(19, true),0, spannableString.length()-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true),spannableString.length()-2,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "gold":
                title = title + "张优惠券";
                desc = getString(R.string.oo , ""+coupon.coupon_extra);
                message = coupon.coupon_name;
                spannableString = new SpannableString(desc);
                spannableString.setSpan(new AbsoluteSizeSpan(19, true),0, spannableString.length()-2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(13, true),spannableString.length()-2,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case "express":
                title = title + "张包邮券";
                desc ="免\n运费";
                message = "订单免运费一次";
                // textSize is used only in the branch without a span, where setTextSize treats it
                // as sp.
                textSize = 17;
                break;
            case "revive":
                title = title + "张畅玩卡";
                desc ="免费玩\n1次";
                message =coupon.coupon_name;
                textSize=15;
                break;
        }
        tvName.setText(title);
        if (spannableString != null){
            tvDesc.setText(spannableString);
        } else {
            tvDesc.setTextSize(textSize);
            tvDesc.setText(desc);
        }
        tvMessage.setText(message);
        // The end time goes through formartAppealTime, and "前有效" is appended.
        tvTime.setText(TransitionTime.formartAppealTime(coupon.coupon_end) +"前有效");
    }

}
