/*
 * Shows a purchase offer described by an ActInfo argument, with a background image and payment
 * buttons, and starts a payment through ComposeManager.payV2 when one of them is tapped.
 * onViewCreated builds the PayReqV2 from the offer's price id and chooses which buttons are
 * visible. A Huawei package shows only the vHuawei button; otherwise updatePayButtons decides from
 * Account.getPayType(). loadPayImages then fills the images for the chosen layout. A pay click
 * sets payReq.payType before paying, and a successful payment posts event 2024 on EventBus and
 * closes the dialog.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.ActInfo;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class BuyPurchaseDialog extends ExposedDialogFragment {

    /**
     * actInfo is read in onCreate; payReq is built in onViewCreated, and a click sets its payType
     * before each payment.
     */
    private ActInfo actInfo;
    private PayReqV2 payReq;

    @BindView(R.id.ar2)
    TextView vMore;
    @BindView(R.id.uz)
    ImageView ivReduce;
    @BindView(R.id.aqg)
    ImageView vBg;
    @BindView(R.id.aqx)
    ImageView vHuawei;
    @BindView(R.id.aq_)
    ImageView vAlipay;
    @BindView(R.id.aro)
    ImageView vWxpay;
    @BindView(R.id.ami)
    TextView tvRecomend;
    @BindView(R.id.a_f)
    Space spaceAli;

    /**
     * Value 1 folds the WeChat button behind vMore under PayType.All. It starts from the account's
     * switch data, and tapping vMore sets it to 0.
     */
    private int moreExpanded = 0;

    /**
     * Must run after actInfo is loaded. Visibility depends on the pay type: All hides vHuawei and
     * shows vWxpay or vMore; Zfb and Wx switch to the single vHuawei button; any other type hides
     * the WeChat, Alipay and recommendation views.
     */
    private void updatePayButtons() {

        Account.PayType payType = Account.getPayType();

        int zfbAward = actInfo.zfbAward;
        // The bonus label is filled only for a positive award; for example, 50 gives "加送50币".
        if (zfbAward > 0) {
            tvRecomend.setText(String.format("加送%d币", zfbAward));
        }

        if (payType == Account.PayType.All) {
            hideView(vHuawei);

            if (moreExpanded == 1) {
                hideView(vWxpay);
                showView(vMore);
            } else {
                hideView(vMore);
                showView(vWxpay);
            }
        } else if (payType == Account.PayType.Zfb) {
            showHuaweiOnly();
        } else if (payType == Account.PayType.Wx) {
            // The Wx type always hides the recommendation label, even when the award is positive.
            hideView(tvRecomend);
            showHuaweiOnly();
        } else {
            hideView(vWxpay, vAlipay, tvRecomend);
        }
    }

    /**
     * Leaves vHuawei as the only pay button. With no Alipay award the label is hidden. Otherwise
     * spaceAli is re-anchored above vHuawei, spanning its width with a 0.98 horizontal bias, and
     * its left-to-right constraint is cleared with -1.
     */
    private void showHuaweiOnly() {
        hideView(vAlipay, vWxpay);
        showView(vHuawei);

        if (actInfo.zfbAward == 0) {
            hideView(tvRecomend);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) (spaceAli.getLayoutParams());
            lp.leftToRight = -1;
            lp.leftToLeft = vHuawei.getId();
            lp.rightToRight = vHuawei.getId();
            lp.bottomToTop = vHuawei.getId();
            lp.horizontalBias = 0.98f;
        }
    }

    /**
     * Reads current visibility, so it must run after the buttons are set up. On a non-Huawei
     * package the single vHuawei button shows aliImage. Empty URLs skip loading and leave the
     * layout's own image.
     */
    private void loadPayImages() {

        if (vHuawei.getVisibility() == View.VISIBLE) {
            if (Account.isHwPackage()) {
                if (!TextUtils.isEmpty(actInfo.huaWeiImage)) {
                    ImageUtil.loadInto(this, actInfo.huaWeiImage, vHuawei);
                }
            } else {
                if (!TextUtils.isEmpty(actInfo.aliImage)) {
                    ImageUtil.loadInto(this, actInfo.aliImage, vHuawei);
                }
            }
        } else {
            if (!TextUtils.isEmpty(actInfo.smallImageWeiXin)) {
                ImageUtil.loadInto(this, actInfo.smallImageWeiXin, vWxpay);
            }
            if (!TextUtils.isEmpty(actInfo.smallImageAli)) {
                ImageUtil.loadInto(this, actInfo.smallImageAli, vAlipay);
            }
        }
    }

    /**
     * The offer travels as a Serializable argument so onCreate can restore it.
     */
    public static BuyPurchaseDialog newInstance(ActInfo info) {

        Bundle args = new Bundle();
        args.putSerializable("info", info);
        BuyPurchaseDialog fragment = new BuyPurchaseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
        actInfo = (ActInfo) this.getArguments().getSerializable("info");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cu, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected String getSf_msg_title() {
        // Used as the tracking title, so actInfo must be set before any click.
        return actInfo.getTitle();
    }

    @OnClick({R.id.re, R.id.aqx, R.id.aro, R.id.ar2, R.id.aq_})
    public void onViewClicked(View view) {
        String type = "";
        switch (view.getId()) {
            case R.id.re:
                dismissAllowingStateLoss();
                type = "close";
                break;
            // On a Huawei package this button uses payType 4. Otherwise it uses 1, the value the
            // WeChat button sets, or 0, the Alipay value, when Account.isAtLeast(Zfb) holds.
            case R.id.aqx:
                if (Account.isHwPackage()) {
                    payReq.payType = 4;
                } else {
                    payReq.payType = 1;
                    if (Account.isAtLeast(Account.PayType.Zfb)) {
                        payReq.payType = 0;
                    }
                }
                type = "huaweiPay";
                break;
            case R.id.ar2:
                // Unfolding only changes which buttons are visible; no payment starts and the
                // images are not loaded again.
                moreExpanded = 0;
                updatePayButtons();
                type = "more";
                break;
            case R.id.aro:
                payReq.payType = 1;
                type = "wxPay";
                break;
            case R.id.aq_:
                payReq.payType = 0;
                type = "aliPay";
                break;
        }

        // Every id except close and more starts a payment with the payType set above.
        if (view.getId() != R.id.re && view.getId() != R.id.ar2) {
            ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
                @Override
                public void onPayDone(boolean success, @Nullable String errMsg, @Nullable QueryOrderResp resp) {
                    super.onPayDone(success, errMsg, resp);
                    if (success) {
                        // Only a successful payment posts event 2024 and closes the dialog; a
                        // failure leaves it open.
                        EventBus.getDefault().post(MsgEvent.obtain(2024));
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), actInfo.getId(), type);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // Read here rather than in onCreate, so each new view starts from the current switch
        // value.
        moreExpanded = App.myAccount.data.switchData.firstPopFoldWechat;

        // The payType of 0 is only an initial value; each pay click overwrites it.
        payReq = new PayReqV2(actInfo.amountPriceId, "0", 0);
        ImageUtil.loadImg(vBg, actInfo.getImage());

        if (Account.isHwPackage()) {
            showView(vHuawei);
            hideView(vAlipay, vWxpay, tvRecomend);
        } else {
            updatePayButtons();
        }

        loadPayImages();
    }


}
