/*
 * Offers a postage-included purchase item, lets the user pick a pay channel, and pays for it when
 * the buy button is tapped. The PostageCoinItem travels in the arguments Bundle and is restored in
 * onCreate, while order ids, address id, pay order id, the iOS product id and the caller's
 * PayAdapter are kept in fields set by newInstance. onViewCreated fills the price text and
 * preselects a channel by calling performClick on a row, which runs onViewClicked to mark the row
 * active and store payChannel. The no-argument onViewClicked then builds a PayReqV2 from that
 * channel. The dialog closes either when the pay callback reports success or when an
 * EventTypes.PaySuccess event arrives over EventBus.
 */
package com.talrera.module.dolls.dollsorder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.PostageCoinItem;
import com.talrera.bean.pay.PayReq;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 包邮购买项弹窗
 */
public class PayFreeExpressDialog extends CompatDialog {

    /*关闭*/
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_ttt)
    TextView tvTtt;


    // 立刻购买
    @BindView(R.id.bn_pay)
    TextView bnPay;

    // 支付宝支付
    @BindView(R.id.cl_alipay)
    ConstraintLayout clAlipay;

    // 微信支付
    @BindView(R.id.cl_wx)
    ConstraintLayout clWx;

    //华为
    @BindView(R.id.cl_hw)
    ConstraintLayout clHw;

    // 查看更多
    @BindView(R.id.cl_more)
    ConstraintLayout clMore;

    @BindView(R.id.iv_wx)
    ImageView ivWx;

    @BindView(R.id.check_wx)
    ImageView checkWx;

    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.check_alipay)
    ImageView checkAlipay;

    @BindView(R.id.iv_hw)
    ImageView ivHw;

    @BindView(R.id.check_hw)
    ImageView checkHw;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_more_jiantou)
    ImageView tvMoreJiantou;
    @BindView(R.id.tv_y)
    TextView tvY;
    @BindView(R.id.tv_fc)
    TextView tvFc;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.alipay_jiao)
    ImageView alipayJiao;
    @BindView(R.id.alipay_count)
    ShapeText alipayCount;
    @BindView(R.id.st_ali)
    ShapeText stAli;

    @BindView(R.id.iv_reduce)
    ImageView ivReduce;

    /**
     * Restored from the "data" argument in onCreate; its rmb, desc, zfbAward, defaultPayType and
     * productId drive the price text, bonus label, preselection and request.
     */
    private PostageCoinItem coinItem;

    /*0.不折叠 1.折叠*/
    private int popFoldState;

    /**
     * The pay row currently marked activated, or null before the first selection; it is used to
     * clear the previous row's state.
     */
    private View selectedView;

    private int payOrderId;

    private String orderIdList;
    private String activityOrderIdList;
    private int addressId;
    private String iosId;
    /**
     * Channel sent with the request: 0 or 1 for the Alipay row depending on
     * Account.isAtLeast(Zfb), 1 for WeChat, and 4 for Huawei. It stays at its default 0 if no row
     * was ever clicked.
     */
    private int payChannel;

    PayAdapter payAdapter;

    public static PayFreeExpressDialog newInstance(PostageCoinItem coinItem, String orderIdList,
                                                   String activityOrderIdList, int payOrderId, int addressId, String iosId, PayAdapter adapter) {
        Bundle args = new Bundle();
        PayFreeExpressDialog fragment = new PayFreeExpressDialog();
        args.putSerializable("data", coinItem);
        fragment.setArguments(args);

        fragment.orderIdList = orderIdList;
        fragment.activityOrderIdList = activityOrderIdList;
        fragment.payOrderId = payOrderId;
        fragment.addressId = addressId;
        fragment.iosId = iosId;
        fragment.payAdapter = adapter;

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the item back from the arguments, so unlike the other fields it is carried through
        // the Bundle.
        coinItem = (PostageCoinItem) getArguments().getSerializable("data");
        setStyle(STYLE_NO_TITLE, R.style.pay_free_express_dialog_style);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A payment success reported anywhere over EventBus also closes this dialog; the try/catch
     * keeps a failed dismiss from throwing out of the event delivery.
     */
    public void onEventMainThread(EventTypes.PaySuccess object) {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_free_express;
    }

    @OnClick({R.id.cl_alipay, R.id.cl_wx, R.id.cl_hw, R.id.cl_more})
    public void onViewClicked(View view) {
        String event = "";

        // "More" only unfolds the WeChat row and swaps it in; it leaves the current selection and
        // payChannel untouched.
        if (view.getId() == R.id.cl_more) { // 点击更多
            popFoldState = 0;
            showView(clWx);
            hideView(clMore);
            return;
        }

        // Keeps exactly one row activated: the previous row is cleared unless the same row is
        // tapped again.
        if (selectedView != null && selectedView != view) {
            selectedView.setActivated(false);
        }
        view.setActivated(true);
        selectedView = view;

        switch (view.getId()) {
            case R.id.cl_alipay:
                payChannel = 1;
                if (Account.isAtLeast(Account.PayType.Zfb)) {
                    payChannel = 0;
                }
                event = "点击支付宝";
                break;
            case R.id.cl_wx:
                payChannel = 1;
                event = "点击微信";
                break;
            case R.id.cl_hw:
                payChannel = 4;
                event = "点击华为";
                break;

        }


        APPUtils.hitPointClick(this, getSf_msg_title(), "", event);


    }

    @Override
    protected String getSf_msg_title() {
        return "包邮购买项弹窗";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // Reads popFoldWechat, a separate switch from the firstPopFoldWechat flag used by the
        // postage dialog.
        popFoldState = App.myAccount.data.switchData.popFoldWechat;

        tvPrice.setText(coinItem.rmb + "");
        tvDesc.setText(coinItem.desc);

        // A Huawei package shows only the Huawei row and selects it at once, so payChannel becomes
        // 4 without user input.
        if (Account.isHwPackage()) {
            showView(clHw);

            hideView(clAlipay, clWx);
            clHw.performClick();

        } else {
            hideView(clHw);

            int zfb = coinItem.zfbAward;
            if (zfb > 0) {
                // For example, zfbAward 3 gives "加送3币"; with 0 or less the label keeps its layout
                // text.
                stAli.setText(String.format("加送%d币", zfb));
            }

            updatePayViews();
        }


    }

    private void updatePayViews() {
        Account.PayType payType = Account.getPayType();

        if (payType == Account.PayType.All) {
            if (popFoldState == 0) {
                showView(clWx);
            } else {
                showView(clMore);
                hideView(clWx);
            }
            // A value of 1 preselects Alipay. A value of 2 preselects WeChat only when its row is
            // unfolded and falls back to Alipay when the row is hidden. Any other value selects
            // nothing.
            int defaultPayType = coinItem.defaultPayType;
            if (defaultPayType == 1) {
                clAlipay.performClick();
            } else if (defaultPayType == 2) {
                if (popFoldState == 0) {
                    clWx.performClick();
                } else {
                    clAlipay.performClick();
                }
            }

        } else if (payType == Account.PayType.Zfb) {
            // Single-channel accounts get their only row selected, so the buy button has a channel
            // without a tap.
            hideView(clWx);
            clAlipay.performClick();
        } else if (payType == Account.PayType.Wx) {
            hideView(clAlipay);
            clWx.performClick();
        } else {
            // Neither Alipay nor WeChat is allowed, so no row is shown or selected.
            hideView(clAlipay, clWx);
        }


    }


    @OnClick(R.id.bn_pay)
    public void onViewClicked() {
        // Built fresh on each tap from the current payChannel, with the pay order id turned into a
        // string, e.g. 7 becomes "7".
        PayReqV2 payReq = new PayReqV2(payOrderId + "", "4", payChannel);
        payReq.orderIdList = orderIdList;
        payReq.activityOrderIdList = activityOrderIdList;
        payReq.addressId = addressId + "";
        payReq.productId = coinItem.productId;


        // Channels 0 and 1 only log analytics; any other channel, such as 4 from the Huawei row,
        // also carries iosId.
        if (payChannel == 0) {
            com.talrera.bean.pay.PayReq.PayExtra extra = new PayReq.PayExtra();
            extra.orderIdList = orderIdList;
            extra.activityOrderIdList = activityOrderIdList;
            extra.addressId = addressId + "";
            extra.postageCoinProductId = coinItem.productId;

            MobclickAgent.onEvent(App.mContext, "coin_alipay");
        } else if (payChannel == 1) {

            MobclickAgent.onEvent(App.mContext, "coin_wechat");

        } else {

            payReq.ios_id = iosId;
        }


        // Success dismisses the dialog, and every result, successful or not, is forwarded to the
        // caller's adapter.
        ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean b, @Nullable String s, @Nullable QueryOrderResp queryOrderResp) {
                super.onPayDone(b, s, queryOrderResp);
                if (b) dismissAllowingStateLoss();
                payAdapter.onPayDone(b, s, queryOrderResp);
            }
        });

    }
}
