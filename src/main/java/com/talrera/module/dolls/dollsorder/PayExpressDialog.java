/*
 * Shows a postage payment dialog, lets the user pick a pay row, and sends one payment request
 * through ComposeManager.payV2. newInstance keeps the postage entity, order id lists, address id
 * and the caller's PayAdapter in plain fields rather than in the arguments Bundle. onCreate builds
 * the shared PayReqV2, onViewCreated copies those fields into it and sets up the rows via
 * updatePayViews, and onViewClicked picks the pay type and submits. Views are bound in
 * onCreateView and released in onDestroyView, and the EventBus registration made in onCreate is
 * undone in onDestroy.
 */
package com.talrera.module.dolls.dollsorder;

import android.os.Bundle;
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
import butterknife.Unbinder;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ExpressEntity;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 支付邮费的弹窗
 */
public class PayExpressDialog extends ExposedDialogFragment {


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.cl_alipay)
    ConstraintLayout clAlipay;
    @BindView(R.id.cl_wx)
    ConstraintLayout clWx;

    @BindView(R.id.v_more)
    TextView vMore;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.tv_recomend)
    TextView tvRecomend;
    @BindView(R.id.space_ali)
    Space spaceAli;

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so
     * the bound views are only usable between those two callbacks.
     */
    Unbinder unbinder;
    /*支付的实例*/
    private PayReqV2 payReq;

    private ExpressEntity expressEntity;
    PayAdapter payAdapter;
    private String activityOrderIdList;
    private String orderIdList;
    private int addressId;
    /**
     * Fold flag for the WeChat row: 1 hides the row behind the "more" entry, and any other value
     * shows it. It is seeded from the account's switch data in onViewCreated and reset to 0 by the
     * "more" click.
     */
    private int foldWechat = 0;

    /**
     * One handler serves the two pay rows and the "more" entry; the pay-row branches fall through
     * to a single payV2 call, while the "more" branch returns early so no request is sent.
     */
    @OnClick({R.id.hb, R.id.j0, R.id.ar2})
    public void onViewClicked(View view) {
        String event = "";
        switch (view.getId()) {
            case R.id.hb:
                // Starts at 1, the value the WeChat branch uses, and is switched to 0 only when
                // Account.isAtLeast(Zfb) holds.
                payReq.payType = 1;
                if (Account.isAtLeast(Account.PayType.Zfb)) {
                    payReq.payType = 0;
                }
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(App.mContext, "coin_alipay");
                }
                event = "点击支付宝";
                break;
            case R.id.j0:
                payReq.payType = 1;
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(App.mContext, "coin_wechat");
                }
                event = "点击微信";
                break;
            case R.id.ar2://点击更多

                // Unfolds the WeChat row and redraws; nothing is paid or reported on this path.
                foldWechat = 0;

                updatePayViews();
                event = "点击更多";
                return;
        }

        // Set on every click because payReq is the same object across clicks within this dialog.
        payReq.productType = "2";

        if (payReq.payType == 0) {
            com.talrera.bean.pay.PayReq.PayExtra extra = new com.talrera.bean.pay.PayReq.PayExtra();
            extra.orderIdList = orderIdList;
            extra.activityOrderIdList = activityOrderIdList;
            extra.addressId = "" + addressId;

        }

        // The wrapper dismisses the dialog only on success, then always forwards the result to the
        // caller's adapter, so the caller sees failures too while the dialog stays open.
        ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean b, @Nullable String s, @Nullable QueryOrderResp queryOrderResp) {
                super.onPayDone(b, s, queryOrderResp);
                if (b) dismissAllowingStateLoss();
                payAdapter.onPayDone(b, s, queryOrderResp);
            }
        });


        APPUtils.hitPointClick(this, getSf_msg_title(), "", event);

    }

    /**
     * Only an empty arguments Bundle is attached to the fragment; the other values live in fields
     * set here, so this factory must be used before showing the dialog.
     */
    public static PayExpressDialog newInstance(ExpressEntity expressEntity, String orderIdList,
                                               String activityOrderIdList, int addressId, PayAdapter adapter) {
        Bundle args = new Bundle();
        PayExpressDialog fragment = new PayExpressDialog();
        fragment.setArguments(args);
        fragment.expressEntity = expressEntity;
        fragment.orderIdList = orderIdList;
        fragment.activityOrderIdList = activityOrderIdList;
        fragment.addressId = addressId;
        fragment.payAdapter = adapter;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.pay_express_dialog_style);
        // Created here, before any view exists, so onViewCreated and the click handler can fill
        // and reuse the same request.
        payReq = new PayReqV2(null, "2", 0);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_pay_express, container, false);
        unbinder = ButterKnife.bind(this, v);

        // expressEntity must be non-null by now, since it is read without a check.
        tvPrice.setText(String.format(getString(R.string.express_price_format), expressEntity.getPrice()));

        return v;
    }

    public void onEventMainThread(EventTypes.SubscribeGame object) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // Read on each view creation, so a recreated view starts from the account's fold setting,
        // not from an earlier "more" click.
        foldWechat = App.myAccount.data.switchData.firstPopFoldWechat;
        payReq.orderIdList = orderIdList;
        payReq.activityOrderIdList = activityOrderIdList;
        // Converts the int ids to strings by concatenation, e.g. postage id 12 becomes "12".
        payReq.productId = expressEntity.getPostageId() + "";
        payReq.addressId = addressId + "";

        updatePayViews();
    }

    /**
     * Called from onViewCreated and again after "more" is tapped; it only hides or shows rows and
     * never sets a pay type.
     */
    private void updatePayViews() {
        int zfb = expressEntity.zfbAward;
        if (zfb > 0) {
            // Shows the Alipay bonus, e.g. zfbAward 5 gives "加送5币"; with 0 or less the text keeps
            // its layout value.
            tvRecomend.setText(String.format("加送%d币", zfb));
        }

        Account.PayType payType = Account.getPayType();

        // With every channel allowed, the fold flag decides whether the WeChat row or the "more"
        // entry is shown in its place.
        if (payType == Account.PayType.All) {
            if (foldWechat == 1) {
                hideView(clWx);
                showView(vMore);
            } else {
                hideView(vMore);
                showView(clWx);
            }

        } else if (payType == Account.PayType.Zfb) {
            updateZfbViews();
        } else if (payType == Account.PayType.Wx) {
            hideView(tvRecomend, clAlipay, ivJian);
        } else {
            // Neither channel matched, so both pay rows and the Alipay extras are hidden.
            hideView(clAlipay, clWx, tvRecomend, ivJian);
        }

    }

    private void updateZfbViews() {
        hideView(clWx);
        // The recommendation text and ivJian stay visible only when there is a bonus to show.
        if (expressEntity.zfbAward == 0) {
            hideView(tvRecomend, ivJian);
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "支付邮费";
    }
}
