/*
 * Shows a payment dialog where the user picks Alipay, WeChat or cloud pay, can choose a recharge
 * coupon and then starts a coin purchase. Callers build it with a newInstance variant and chained
 * setters before it is shown, because onViewCreated reads those fields once to set up the rows,
 * the tips and the countdown. onAttach creates a default PayReqV2, and onViewCreated replaces it
 * when a preset request was given. A row click stores payMode. submitPay maps payMode to payType,
 * calls ComposeManager.payV2 and posts the result on EventBus. A WeChat fold setting fetched from
 * the server can later change which WeChat row is shown and which method is selected.
 */
package com.talrera.module.coin.buycoin;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.coin.CouponBean;
import com.talrera.bean.other.EventTypes;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.migration.OptionalInject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

@AndroidEntryPoint
@OptionalInject
public class PayCoinNewDialog extends Hilt_PayCoinNewDialog {
    @BindView(R.id.ams)
    AutofitTextView tvRmb;
    @BindView(R.id.ho)
    ConstraintLayout clCpay;
    @BindView(R.id.aej)
    TextView tvAlipay;
    @BindView(R.id.hb)
    ConstraintLayout clAlipay;
    @BindView(R.id.j0)
    ConstraintLayout clWx;
    @BindView(R.id.i6)
    ConstraintLayout clMore;
    @BindView(R.id.agf)
    TextView tvCostTips;
    @BindView(R.id.aak)
    ShapeText stUnionTips;
    @BindView(R.id.aa6)
    ShapeText stAlipayTips;
    @BindView(R.id.ao2)
    TextView tvSure;
    @BindView(R.id.ic)
    ConstraintLayout clQuan;
    @BindView(R.id.ahq)
    TextView tvExplain;
    @BindView(R.id.uz)
    ImageView ivReduce;
    @BindView(R.id.aa5)
    ShapeText stAli;
    @BindView(R.id.bv)
    ShapeText alipayCount;
    @BindView(R.id.bw)
    ImageView alipayJiao;
    @BindView(R.id.agh)
    public ComposeTextView tvCountDown;
    @BindView(R.id.wk)
    ImageView ivZhifubao;
    @BindView(R.id.wg)
    ImageView ivWx;
    @BindView(R.id.rq)
    ImageView ivCpay;
    @BindView(R.id.gd)
    ImageView checkAlipay;
    @BindView(R.id.gi)
    ImageView checkWx;
    @BindView(R.id.gf)
    ImageView checkCpay;
    public PayReqV2 payReq;
    public SparseBooleanArray mBooleanArray;
    /**
     * Countdown length in seconds; a value of zero or less hides the countdown view.
     */
    private long countDownTime = 0;
    /**
     * 0 shows the WeChat row, 1 shows the collapsed "more" row instead, and any other value hides
     * both rows.
     */
    private int wechatFold = 0;
    private boolean payPicked;//用户是否手动选择了支付方式
    private CountDownTimer countDownTimer;
    private String rmb;
    private String productId;
    private List<CouponBean.DataBean.ChargeCouponBean> couponList = new ArrayList<>();
    /**
     * Index into couponList of the preselected coupon, or -1 when nothing was preselected.
     */
    private int couponIndex = -1;//当前选择的优惠券位置
    public CouponBean.DataBean.ChargeCouponBean couponBean;
    /**
     * 200, 100 and 400 are set by the row clicks. The starting 300 matches no case in submitPay,
     * so payType keeps the 4 set in onViewCreated if no row was ever clicked.
     */
    private int payMode = 300;
    private boolean couponAvailable = true;//是否可以使用优惠券
    private boolean aliPayAct;//是否显示支付宝活动提示
    private String aliPayActText;
    private String unionActText;
    private int aliPayAward;
    private PayReqV2 presetPayReq;
    private OnCloseListener closeListener;
    private int defaultPayType = 1;//1支付宝 2微信 其他云闪付
    private boolean signChargeEnabled;
    private int signCoinTotal;
    private int signCoinAfterExpire;

    public static PayCoinNewDialog newInstance(PayReqV2 payReqV2) {
        PayCoinNewDialog f = new PayCoinNewDialog();
        f.presetPayReq = payReqV2;
        return f;
    }

    /**
     * Copies the coupon list and appends a sentinel "no coupon" entry with id -1, which ends up
     * last. For example, two coupons give a size of 3 with the sentinel at index 2. A preselected
     * coupon that indexOf cannot find falls back to that sentinel. mBooleanArray stays null when
     * the list is null or empty.
     */
    public static PayCoinNewDialog newInstance(CouponBean.DataBean.ChargeCouponBean couponBean, List<CouponBean.DataBean.ChargeCouponBean> list, String productId) {
        Bundle args = new Bundle();
        PayCoinNewDialog fragment = new PayCoinNewDialog();
        fragment.setArguments(args);
        fragment.couponBean = couponBean;
        fragment.productId = productId;
        if (list != null && !list.isEmpty()) {
            fragment.couponList.addAll(list);

            CouponBean.DataBean.ChargeCouponBean noUseCoupon = new CouponBean.DataBean.ChargeCouponBean();
            noUseCoupon.setName("不使用充值券");
            noUseCoupon.setId(-1);
            fragment.couponList.add(noUseCoupon);

            fragment.mBooleanArray = new SparseBooleanArray(fragment.couponList.size());

            if (couponBean != null) {
                fragment.couponIndex = fragment.couponList.indexOf(couponBean);
                if (fragment.couponIndex < 0) {//如果使用过的券不在可使用的list中的话。可能不存在
                    fragment.couponIndex = fragment.couponList.size() - 1;
                }
                //如果当前书中数据里面有这个券的话，则选中当前这个券
                fragment.mBooleanArray.put(fragment.couponIndex, true);
            }
        }
        return fragment;
    }

    /**
     * @param couponAvailable 是否可用优惠券
     * @param productId       产品id
     */
    public static PayCoinNewDialog newInstance(boolean couponAvailable, String productId) {
        Bundle args = new Bundle();
        PayCoinNewDialog fragment = new PayCoinNewDialog();
        fragment.setArguments(args);
        fragment.couponAvailable = couponAvailable;
        fragment.productId = productId;
        return fragment;
    }

    /**
     * 充值券
     */
    public PayCoinNewDialog setCouponList(CouponBean.DataBean.ChargeCouponBean couponBean, List<CouponBean.DataBean.ChargeCouponBean> list) {
        if (list != null && !list.isEmpty()) {
            couponList.clear();
            couponList.addAll(list);

            CouponBean.DataBean.ChargeCouponBean noUseCoupon = new CouponBean.DataBean.ChargeCouponBean();
            noUseCoupon.setName("不使用充值券");
            noUseCoupon.setId(-1);
            couponList.add(noUseCoupon);

            mBooleanArray = new SparseBooleanArray(couponList.size());

            this.couponBean = couponBean;
            if (couponBean != null) {
                couponIndex = couponList.indexOf(couponBean);
                if (couponIndex < 0) {//如果使用过的券不在可使用的list中的话。可能不存在
                    couponIndex = couponList.size() - 1;
                }
                //如果当前书中数据里面有这个券的话，则选中当前这个券
                mBooleanArray.put(couponIndex, true);
            }
        }

        return this;
    }

    public PayCoinNewDialog setSignChargeInfo(boolean signChargeEnabled, int signCoinTotal, int signCoinAfterExpire) {
        this.signChargeEnabled = signChargeEnabled;
        this.signCoinTotal = signCoinTotal;
        this.signCoinAfterExpire = signCoinAfterExpire;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nr;
    }

    @Override
    protected String getSf_msg_title() {
        return "支付金额";
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Built here with the productId from the factory; onViewCreated later replaces it with
        // presetPayReq when one exists.
        payReq = new PayReqV2(productId, "0", 4);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCancel = true;
        setStyle(STYLE_NO_TITLE, R.style.i8);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public PayCoinNewDialog setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
        return this;
    }

    @OnClick({R.id.re, R.id.ho, R.id.ic, R.id.hb, R.id.j0, R.id.aa6, R.id.aak, R.id.ao2, R.id.i6})
    public void onViewClicked(View view) {
        // performClick from updatePayTypeSelection also passes through here, which is why that
        // method clears payPicked afterwards.
        if (view.getId() == R.id.hb || view.getId() == R.id.j0 || view.getId() == R.id.ho) payPicked = true;
        switch (view.getId()) {
            case R.id.hb://支付宝
                payMode = 200;
                selectFirstOnly(checkAlipay, checkWx, checkCpay);
                break;
            case R.id.j0://微信
                payMode = 100;
                selectFirstOnly(checkWx, checkAlipay, checkCpay);
                break;
            case R.id.i6://展开微信
                // Expanding the WeChat row is local to this view and does not change the pay mode.
                wechatFold = 0;
                showView(clWx);
                hideView(clMore);
                break;
            case R.id.ho://云闪付
                payMode = 400;
                selectFirstOnly(checkCpay, checkAlipay, checkWx);
                break;
            case R.id.ic:
                if (!couponAvailable) return;
                // The child dialog shares mBooleanArray for its selection state and reports the
                // chosen coupon back through setCoupon.
                PayCoinDialog.newInstance(couponList, mBooleanArray).setOnPayChildClick(this::setCoupon).showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.ao2:
                submitPay();
                break;
            case R.id.re:
                dismissAllowingStateLoss();
                if (closeListener != null) {
                    closeListener.close();
                }
                break;
            case R.id.aa6:
                AlipayTipsDialog.newInstance("支付宝", aliPayActText).showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.aak:
                AlipayTipsDialog.newInstance("云闪付", unionActText).showAllowingLoss(getChildFragmentManager(), null);
                break;
        }
    }

    /**
     * The sentinel coupon with id -1 is stored like any other coupon; submitPay turns it into a
     * record id of "0".
     */
    private void setCoupon(CouponBean.DataBean.ChargeCouponBean chargeCouponBean) {
        this.couponBean = chargeCouponBean;
        updateCouponText(couponBean);
    }

    private void submitPay() {
        // 非预设订单时使用固定的商品类型
        if (presetPayReq == null) {
            payReq.productType = "0";
        }
        // Sends "0" both when no coupon is held and when the "no coupon" sentinel was chosen;
        // otherwise it sends the coupon id as a string.
        payReq.couponRecordId = String.valueOf(couponBean != null && couponBean.getId() != -1 ? couponBean.getId() : 0);
        // Only the three known modes change payType. Any other mode leaves the value already in
        // the request.
        switch (payMode) {
            case 200:
                payReq.payType = 0;
                break;
            case 100:
                payReq.payType = 1;
                break;
            case 400:
                payReq.payType = 22;
                break;
        }
        ComposeManager.payV2(getActivity(), payReq, new PayAdapter() {
            @Override
            public void onPayDone(boolean result, @androidx.annotation.Nullable String msg, @androidx.annotation.Nullable QueryOrderResp data) {
                super.onPayDone(result, msg, data);
                if (result) {
                    EventTypes.PaySuccess p = new EventTypes.PaySuccess();
                    EventBus.getDefault().post(p);
                } else {
                    // Failure event code 2016 carries 1 when the order response has a non-empty
                    // eggIcon, and 0 otherwise, including when data is null.
                    EventBus.getDefault().post(MsgEvent.obtainInt(2016, data != null && !TextUtils.isEmpty(data.eggIcon) ? 1 : 0));
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        APPUtils.handleDiscountPay(ivReduce, getChildFragmentManager());
        // Uses the cached account switch as the starting fold state. loadWechatConfig may replace
        // it with the server value later.
        wechatFold = App.myAccount.data.switchData.popFoldWechat;
        if (presetPayReq != null) {
            payReq = presetPayReq;
            rmb = presetPayReq.rmb;
        }else{
            payReq.productId = productId;
            payReq.productType = "0";
        }
        // Overrides any payType in the preset request. This 4 is what gets sent when no pay row is
        // clicked, as in the branch that hides every pay method.
        payReq.payType = 4;
        if (Account.isHwPackage()) {//华为版隐藏支付方式选择
            hideView(clAlipay, clWx, clCpay);
            tvSure.setText("立即充值");
        } else {
            if (TextUtils.equals(App.downLoadUrl, "oppo.com")) {
                showView(tvCostTips);
            }
            if (aliPayAward > 0) {
                stAli.setText(String.format("加送%d币", aliPayAward));
            }
            if (aliPayAct) {
                showView(stAlipayTips);
            } else {
                hideView(stAlipayTips);
            }
            if (!TextUtils.isEmpty(unionActText)) {
                showView(stUnionTips);
            } else {
                hideView(stUnionTips);
            }

            // Selects the default row with a simulated click, so payMode matches what is shown
            // before any server reply arrives.
            updatePayTypeSelection();

            // Started only when the pay rows are visible, because its reply can change the WeChat
            // rows and the selection.
            loadWechatConfig();
        }

        if (couponAvailable) {
            if (couponBean != null) {
                // The condition is in cents, so a condition of 1000 shows as 10.0 yuan, because
                // float concatenation keeps the ".0".
                tvExplain.setText("满" + couponBean.getCondition() / 100f + "元加送" + couponBean.getAward() + "乐币");
            } else {
                tvExplain.setText("无充值加成券");
            }
        } else {
            tvExplain.setText("不可使用充值加成券");
        }
        if (!TextUtils.isEmpty(rmb)) {
            tvRmb.setText(rmb);
        }
        if (countDownTime > 0) {
            tvCountDown.setVisibility(View.VISIBLE);
            // Cancels any earlier timer so a recreated view never runs two timers at once on the
            // same TextView.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Converts seconds to milliseconds and ticks once per second. Integer division
            // truncates, so 59400 ms left shows as "59s". When it ends, the dialog closes.
            countDownTimer = new CountDownTimer(countDownTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long l = millisUntilFinished / 1000;
                    tvCountDown.setLeftText(l + "s");
                }

                @Override
                public void onFinish() {
                    dismissAllowingStateLoss();
                }
            };
            countDownTimer.start();
            if (signChargeEnabled) {
                tvCountDown.setRightText(String.format("完成充值共得%d金币，倒计时结束后充值仅得%d金币", signCoinTotal, signCoinAfterExpire));
            }
        } else {
            tvCountDown.setVisibility(View.GONE);
        }
    }

    private void loadWechatConfig() {
        // The callback treats i > 0 as success and only then reads data. The request is keyed on
        // productId, which is null for the PayReqV2 factory.
        App.mContext.retrofit.create(DollService.class).reqWechatConfig(productId).enqueue(new Tcallback<BaseEntity<PayConfigInfo>>() {
            @Override
            public void onCallback(BaseEntity<PayConfigInfo> userlessBaseEntity, int i) {
                if (i > 0) {
                    int newFold = userlessBaseEntity.data.popFoldWechat;
                    // Reacts only to a changed value, so an unchanged server setting never
                    // overrides a method the user has already chosen.
                    if (wechatFold != newFold) {
                        wechatFold = newFold;
                        // Re-selection goes through the default pay type again unless the user
                        // already picked a method; then only the WeChat rows are refreshed.
                        if (!payPicked) {
                            updatePayTypeSelection();
                        } else if (Account.getPayType() == Account.PayType.Wx || (Account.getPayType() == Account.PayType.All && Account.payWxOpen())) {
                            refreshWechatViews();
                        }
                    }
                }
            }
        });
    }

    private void refreshWechatViews() {
        switch (wechatFold) {
            case 1:
                showView(clMore);
                hideView(clWx);
                break;
            case 0:
                showView(clWx);
                hideView(clMore);
                break;
            default:
                hideView(clMore, clWx);
                break;
        }
    }

    /**
     * Shows or hides rows from the account pay type and then clicks the chosen row. For example,
     * defaultPayType 2 with wechatFold 1 falls back to clicking the Alipay row, because the WeChat
     * row is collapsed.
     */
    private void updatePayTypeSelection() {
        Account.PayType payType = Account.getPayType();
        if (payType == Account.PayType.All) {
            if (Account.payWxOpen()) {
                refreshWechatViews();
            } else {
                hideView(clWx);
            }
            switch (defaultPayType) {
                case 1:
                    clAlipay.performClick();
                    break;
                case 2:
                    // The WeChat row is clickable only when it is expanded (fold 0) and WeChat pay
                    // is open; otherwise Alipay is the fallback.
                    if (wechatFold == 0 && Account.payWxOpen()) {
                        clWx.performClick();
                    } else {
                        clAlipay.performClick();
                    }
                    break;
                default:
                    clCpay.performClick();
            }
        } else if (payType == Account.PayType.Zfb) {
            hideView(clWx);
            clAlipay.performClick();
        } else if (payType == Account.PayType.Wx) {
            refreshWechatViews();
            hideView(clAlipay);
            clWx.performClick();
        } else {
            hideView(clAlipay, clWx);
            clCpay.performClick();
        }
        // Undoes the payPicked flag set by the simulated clicks, so only a real user tap counts as
        // a manual choice.
        payPicked = false;
    }

    public PayCoinNewDialog setAliPayAct(boolean aliPayAct) {
        this.aliPayAct = aliPayAct;
        return this;
    }

    public PayCoinNewDialog setAliPayAward(int aliPayAward) {
        this.aliPayAward = aliPayAward;
        return this;
    }

    public PayCoinNewDialog setAliPayActText(String aliPayActText) {
        this.aliPayActText = aliPayActText;
        return this;
    }

    public PayCoinNewDialog setUnionActText(String unionActText) {
        this.unionActText = unionActText;
        return this;
    }

    public PayCoinNewDialog setOnCloseListener(OnCloseListener onCloseListener) {
        closeListener = onCloseListener;
        return this;
    }

    public PayCoinNewDialog setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    /**
     * Marks the first view as selected and clears all the others. Callers pass the checkmark of
     * the chosen method first.
     */
    private void selectFirstOnly(ImageView... views) {
        for (int i = 0; i < views.length; i++) {
            if (i == 0) {
                views[i].setSelected(true);
            } else {
                views[i].setSelected(false);
            }
        }
    }

    public PayCoinNewDialog setDefaultPayType(int defaultPayType) {
        this.defaultPayType = defaultPayType;
        return this;
    }

    /**
     * The sentinel shows its own name. A real coupon shows its threshold in yuan (cents divided by
     * 100) and its bonus. The argument must not be null.
     */
    private void updateCouponText(CouponBean.DataBean.ChargeCouponBean couponBean) {
        if (couponBean.getId() == -1) {
            tvExplain.setText(couponBean.getName());
        } else {
            tvExplain.setText("满" + couponBean.getCondition() / 100f + "元加送" + couponBean.getAward() + "乐币");
        }
    }

    /**
     * Called only after the close button has dismissed the dialog, not when the countdown ends.
     */
    public interface OnCloseListener {
        void close();
    }
}
