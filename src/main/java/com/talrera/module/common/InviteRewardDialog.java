/*
 * Shows the reward earned for an invite, based on the ExpireCoupon given to newInstance.
 * onViewCreated hides the shared layout's other row and shows the reward cards. It fills the coin
 * card and the recharge-coupon card, or hides either one when its value is missing. The invite
 * button opens the invite web page, records a click and dismisses the dialog.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.ExpireCoupon;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.WebViewActivity;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class InviteRewardDialog extends ExposedDialogFragment {

    @BindView(R.id.j_)
    ImageButton close;
    @BindView(R.id.qt)
    ImageView ivBg;
    @BindView(R.id.vo)
    ImageView ivSuccessLight;
    @BindView(R.id.xo)
    LinearLayout linearLayout;
    @BindView(R.id.a54)
    LinearLayout reward1;
    @BindView(R.id.a56)
    ImageView reward1Head;
    @BindView(R.id.a55)
    TextView reward1Content;
    @BindView(R.id.a59)
    ImageView reward2Head;
    @BindView(R.id.a57)
    LinearLayout reward2;
    @BindView(R.id.a58)
    TextView reward2Content;
    @BindView(R.id.bp)
    ImageView againInvite;


    Unbinder unbinder;
    private ExpireCoupon coupon;

    public static InviteRewardDialog newInstance(ExpireCoupon expireCoupon) {
        Bundle args = new Bundle();
        InviteRewardDialog fragment = new InviteRewardDialog();
        fragment.coupon = expireCoupon;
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
        View view = inflater.inflate(R.layout.j4, container, false);
        // Binds the @BindView fields; onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.bp)
    public void onViewClicked() {
        // Opens the invite page before dismissing; the click is recorded with the action "close".
        WebViewActivity.toWebView(getActivity(), AppConfig.NEW_INVITE);
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // j4 is also the pay-for-me record row: the dialog shows its card in the row's place.
        view.findViewById(R.id.j4_row).setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        // For the isHwPackage build, the button that opens the invite page again is hidden.
        if (Account.isHwPackage()) {
            hideView(againInvite);
        }
        // inviteCoin is a string; when it is null or empty, the coin card is hidden.
        if (TextUtils.isEmpty(coupon.inviteCoin)) {
            reward1.setVisibility(View.GONE);
        } else {
            reward1Content.setText(coupon.inviteCoin + "乐币");
        }
        // Visibility depends on getCondition, but the amount shown is getExtra divided by 10, so
        // the two fields must agree for the card to make sense.
        if (coupon.getCondition() == 0) {
            reward2.setVisibility(View.GONE);
        } else {
            reward2Content.setText("加赠" + coupon.getExtra() / 10 + "元充值券");
        }
    }
}
