/*
 * Shows a purchase pop-up for one product described by a HomeTimeOutIconEntity taken from the
 * arguments bundle, with pay buttons chosen by the account's pay type and a fold flag.
 * onViewCreated reads the entity and builds the PayReqV2. It then lays out the buttons through
 * updatePayButtons or the Huawei-package branch, and loadPayImages fills whichever buttons ended
 * up visible. onViewClicked sets payReq.payType from the tapped button and starts payment through
 * ComposeManager.payV2; a successful result posts an event and closes the dialog. Close and more
 * skip payment, and more re-runs the layout with the WeChat button unfolded.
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
import com.talrera.bean.other.HomeTimeOutIconEntity;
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

public class TimeLimitDialog extends ExposedDialogFragment {

    @BindView(R.id.aqg)
    ImageView vBg;
    @BindView(R.id.aqx)
    ImageView vHuawei;
    @BindView(R.id.aq_)
    ImageView vAlipay;
    @BindView(R.id.aro)
    ImageView vWxpay;
    @BindView(R.id.ar2)
    TextView vMore;
    @BindView(R.id.a_f)
    Space spaceAli;
    @BindView(R.id.ami)
    TextView tvRecomend;
    @BindView(R.id.uz)
    ImageView ivReduce;
    /**
     * Created in onViewCreated, and onViewClicked overwrites its payType and productType before
     * each payment, so clicks depend on the view having been created.
     */
    private PayReqV2 payReq;
    private HomeTimeOutIconEntity entity;

    // 0 显示微信、1 收起微信并显示更多
    private int moreState = 0;

    /**
     * @description 支付按钮包含一下几种情况：
     * - All，展示支付宝、微信 icon。 若 moreState 为 1，更多 icon 替换 微信 icon位置
     * - Alipay，展示支付宝按钮，icon 为【支付宝】+右下角 【sweet】
     * - Wechat，展示支付宝按钮，icon 为【支付宝】
     */
    private void updatePayButtons() {
        // With zfbAward 5 the label reads 加送5币; with 0 or less the label keeps its layout text,
        // and arrangeZfbLayout hides it only when the award is exactly 0.
        int aliAwardCoin = entity.zfbAward;
        if (aliAwardCoin > 0) {
            tvRecomend.setText(String.format("加送%d币", aliAwardCoin));
        }
        Account.PayType payType = Account.getPayType();
        // With every pay type available the Huawei slot is unused, and moreState decides what
        // fills the second slot: 1 shows the more label, any other value shows the WeChat button.
        if (payType == Account.PayType.All) {
            hideView(vHuawei);
            if (moreState == 1) {
                hideView(vWxpay);
                showView(vMore);
            } else {
                hideView(vMore);
                showView(vWxpay);
            }
        } else if (payType == Account.PayType.Zfb) {
            arrangeZfbLayout();
        } else if (payType == Account.PayType.Wx) {
            // The Wx type hides the recommendation label first and then reuses the single-button
            // layout; arrangeZfbLayout may hide the label again but never shows it.
            hideView(tvRecomend);
            arrangeZfbLayout();
        } else {
            // Any other pay type hides both small pay icons and the label.
            hideView(vAlipay, vWxpay, tvRecomend);
        }
    }

    /**
     * Collapses the buttons to the single large one held by vHuawei.
     */
    private void arrangeZfbLayout() {
        hideView(vAlipay, vWxpay);
        showView(vHuawei);
        if (entity.zfbAward == 0) {
            hideView(tvRecomend);
        } else {
            // Moves spaceAli's constraints off the Alipay side onto vHuawei: aligned to both its
            // edges with a 0.98 horizontal bias (near its right edge), and its bottom against
            // vHuawei's top.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) spaceAli.getLayoutParams();
            lp.leftToRight = Space.NO_ID;
            lp.leftToLeft = vHuawei.getId();
            lp.rightToRight = vHuawei.getId();
            lp.bottomToTop = vHuawei.getId();
            lp.horizontalBias = 0.98f;
        }
    }

    /**
     * Must run after the button layout is decided, because it branches on vHuawei's visibility.
     * The single button gets the Huawei image on a Huawei package and the Alipay image otherwise;
     * if it is hidden, the two small icons get their own images. Empty URLs leave the layout's
     * drawable in place.
     */
    private void loadPayImages() {
        if (vHuawei.getVisibility() == View.VISIBLE) {
            if (Account.isHwPackage()) {
                if (!TextUtils.isEmpty(entity.huaWeiImage)) {
                    ImageUtil.loadInto(this, entity.huaWeiImage, vHuawei);
                }
            } else {
                if (!TextUtils.isEmpty(entity.aliImage)) {
                    ImageUtil.loadInto(this, entity.aliImage, vHuawei);
                }
            }
        } else {
            if (!TextUtils.isEmpty(entity.smallImageWeiXin)) {
                ImageUtil.loadInto(this, entity.smallImageWeiXin, vWxpay);
            }
            if (!TextUtils.isEmpty(entity.smallImageAli)) {
                ImageUtil.loadInto(this, entity.smallImageAli, vAlipay);
            }
        }
    }


    /**
     * The entity is stored as a Serializable under info, so onViewCreated reads it back from the
     * arguments even after the fragment is recreated.
     */
    public static TimeLimitDialog newInstance(HomeTimeOutIconEntity entity) {

        Bundle args = new Bundle();
        args.putSerializable("info", entity);
        TimeLimitDialog f = new TimeLimitDialog();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cu, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.aqx, R.id.aq_, R.id.aro, R.id.re, R.id.ar2})
    public void onViewClicked(View view) {

        // Records which button was hit for the click statistic sent at the end; it stays empty for
        // an id the switch does not handle.
        String action = "";
        switch (view.getId()) {
            case R.id.aq_:
                action = "点击支付宝";
                payReq.payType = 0;
                break;
            case R.id.re:
                APPUtils.reportEvent("room_limite_close");
                action = "close";
                dismissAllowingStateLoss();
                break;
            // Resets moreState to 0 and re-runs updatePayButtons, so the WeChat button takes the
            // more label's place.
            case R.id.ar2:
                action = "more";
                moreState = 0;
                updatePayButtons();
                break;
            case R.id.aro:
                action = "点击微信";
                payReq.payType = 1;
                break;
            // On a Huawei package the single button uses payType 4. Otherwise it starts at 1, the
            // value the WeChat button sets, and becomes 0, Alipay's value, when
            // Account.isAtLeast(Zfb) holds.
            case R.id.aqx:
                action = "点击华为";
                if (Account.isHwPackage()) {
                    payReq.payType = 4;
                } else {
                    payReq.payType = 1;
                    if (Account.isAtLeast(Account.PayType.Zfb)) {
                        payReq.payType = 0;
                    }
                }
                break;
        }
        // Only the three pay buttons reach payment; close and more are excluded by id.
        if (view.getId() != R.id.re && view.getId() != R.id.ar2) {
            payReq.productType = "0";
            ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
                @Override
                public void onPayDone(boolean isSuccess, @androidx.annotation.Nullable String out_trade_no, @androidx.annotation.Nullable QueryOrderResp orderResp) {
                    super.onPayDone(isSuccess, out_trade_no, orderResp);
                    // On success the dialog posts MsgEvent 2030 and closes itself; on failure it
                    // only reports the event and stays open for another try.
                    if (isSuccess) {
                        APPUtils.reportEvent("room_limite_button_succeeded");
                        EventBus.getDefault().post(MsgEvent.obtain(2030));
                        TimeLimitDialog.this.dismissAllowingStateLoss();
                    } else {
                        APPUtils.reportEvent("room_limite_button_fail");
                    }
                }
            });
            APPUtils.reportEvent("room_limite_button");
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", action);
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());

        // Must be set before updatePayButtons below, which reads it.
        moreState = App.myAccount.data.switchData.firstPopFoldWechat;

        APPUtils.reportEvent("room_limite");

        // Relies on newInstance having stored the entity under info.
        entity = (HomeTimeOutIconEntity) getArguments().getSerializable("info");
        // The request starts with productType "0" and payType 0, and the click handler overwrites
        // payType for each button.
        payReq = new PayReqV2(entity.getProductId(), "0", 0);

        ImageUtil.loadImg(vBg, entity.getImages());

        //update pay layout
        if (Account.isHwPackage()) {
            // Huawei packages skip updatePayButtons entirely and show only the single large
            // button.
            showView(vHuawei);
            hideView(vAlipay, vWxpay, tvRecomend);
        } else {
            updatePayButtons();
        }
        loadPayImages();
    }
}
