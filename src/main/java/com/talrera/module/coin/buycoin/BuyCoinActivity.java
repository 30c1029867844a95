/*
 * Screen for buying the app's coin currency: it loads purchasable items into a three-column grid,
 * shows the balance and picks the recharge coupon for the selected item. A WeChat, Alipay or
 * Huawei payment is then started for the selected productId, and the chosen coupon's id travels
 * with it as activeId. Payment outcomes arrive in several ways: the Alipay handler, a broadcast
 * receiver, and EventBus events. Each success path ends in queryOrder, which uses the stored
 * mOrderId to refresh the balance, coupons, user info and item list. Fields such as productId,
 * mBean and mOrderId are shared state that these paths read and overwrite.
 */
package com.talrera.module.coin.buycoin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.bean.EventTypes;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.EconomicsActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.coupon.CouponPayDialog;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.bean.MyInfo;
import com.talrera.net.NetCallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 购买乐币的界面
 */
public class BuyCoinActivity extends EconomicsActivity<IBuyCoinMVP.Model, BuyCoinPresenter> implements IBuyCoinMVP.View,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.iv_bill)
    ImageView ivBill;

    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;

    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    @BindView(R.id.tv_coin_transform)
    TextView tvCoinTransform;

    @BindView(R.id.tv_explain)
    TextView tvExplain;

    /**
     * Backing list of the grid adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<PurchaseEntity> purchaseEntities;
    private BuyCoinAdapter mAdapter;
    private static final int GOLDCHANGE = 0x00;
    private View headView;
    private String productId;

    /**
     * Every recharge coupon the user holds, as last fetched by getUseCoupon; null until that
     * request succeeds.
     */
    private List<CouponBean.DataBean.ChargeCouponBean> list;

    /**
     * Coupons whose threshold the selected item's price meets; rebuilt on each onItemClick and
     * passed to the coupon dialog.
     */
    private List<CouponBean.DataBean.ChargeCouponBean> validList = new ArrayList<>();

    private int curPosition = 0;

    /**
     * Payment type codes understood only by reqPayinfo.
     */
    private final int PAY_WEIXIN = 100;
    private final int PAY_ALIPAY = 200;
    private final int PAY_HUAWEI = 300;

    /**
     * Coupon that will be sent with the next payment; an id of -1 means no coupon is used, and
     * activeId then stays "0".
     */
    private CouponBean.DataBean.ChargeCouponBean mBean;
    public static final int SDK_PAY_FLAG = 21;
    /**
     * Receives the Alipay result on the main thread; SDK_PAY_FLAG is the same flag handed to
     * FlavorHelper.payByAli, and the message object is the result map wrapped by PayResult.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogService.writeLog(BuyCoinActivity.this,"支付宝 消息回调");
                    PayResult payResult = null;
                    try {
                        payResult = new PayResult((Map) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询订单结果
                        queryOrder();
                        ToastUtil.showToast(BuyCoinActivity.this, "支付成功");

                    } else {
                        // Any non-success status is reported as event 2001, which
                        // onEventMainThread(MsgEvent) treats as a cancelled payment.
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                    break;
                }
                default:
                    break;

            }
        }
    };
    /**
     * Order number of the payment in progress, set by the WeChat and Alipay paths or by event
     * 2006, and read by queryOrder.
     */
    private String   mOrderId         = "";
    private IWXAPI   mWxApi;
    private Receiver receiver;
    /**
     * Grid position currently marked checked; -1 means nothing has been checked yet.
     */
    private int mLastCheckedPosition = -1;

    /**
     * Listens for the WeChat-pay-success action registered in initReceiver and re-queries the
     * order on receipt.
     */
    private class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("---onReceive-333->>");
            queryOrder();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_buy_coin;
    }

    /**
     * Starts three independent requests: balance, coupons and purchase items. Their callbacks may
     * arrive in any order.
     */
    @Override
    protected void initData() {
        titleBar.setTitle(getString(R.string.happy_coin));
        initReceiver();
        purchaseEntities = new ArrayList<>();
        // Three items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvBuy.setLayoutManager(manager);
        mAdapter = new BuyCoinAdapter(R.layout.item_buy_coin, purchaseEntities);
        mAdapter.setOnItemClickListener(this);
        rvBuy.setAdapter(mAdapter);

        getMyLeBi();

        getUseCoupon();


        showLoadingProgress();
        // App name argument: AppConfig.appname when non-empty, else "duimian" in plugin mode, else
        // "dd"; for example, an empty appname with isPlugin true sends "duimian".
        mPresenter.requestPurcharseItem(App.myAccount.data.sid, "Android", TextUtils.isEmpty(AppConfig.appname) ? AppConfig.isPlugin ? "duimian" : "dd" : AppConfig.appname);

        if (AppConfig.isPlugin) {
        }

        if ("huaweidevice.com".equals("apk.360.cn")) {
            findViewById(R.id.huawei_frame).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_pay).setVisibility(View.GONE);
        } else {
            findViewById(R.id.huawei_frame).setVisibility(View.GONE);
            findViewById(R.id.ll_pay).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Registered here and unregistered in onDestroy, so the two must stay paired across the
     * activity's lifetime.
     */
    private void initReceiver() {
        receiver = new Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("talrera_molove_cn_action_notify_ui_weixin_pay_success");
        registerReceiver(receiver, intentFilter);
    }


    @OnClick({R.id.iv_bill, R.id.rl_wxpay, R.id.rl_alipay, R.id.tv_coin_transform, R.id.rl_quan, R.id.bn_huawei_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the coupon picker seeded with the current coupon and the coupons valid for the
            // selected item; in the callback, num 0 means cancel and 1 means a coupon was picked.
            case R.id.rl_quan:
                CouponPayDialog.newInstance(mBean, validList)
                        .setCouponCancelable(false).setOnCouponPayChildClick(new CouponPayDialog.OnCouponPayChildClick() {
                    @Override
                    public void onClick(CouponPayDialog dialog, CouponBean.DataBean.ChargeCouponBean blantBean, int num) {
                        switch (num) {
                            case 0:// 取消
                                if (dialog != null && dialog.isVisible()) {
                                    dialog.dismiss();
                                }
                                dialog.cleanUp();
                                break;
                            case 1:// 选中充值券
                                mBean = blantBean;

                                // The picker returns a coupon with id -1 to mean "no coupon".
                                if (mBean.getId() == -1) {
                                    tvExplain.setText("不使用充值券");
                                } else {
                                    // Condition is shown in yuan: below 100 a float division keeps
                                    // the fraction (50 gives 0.5), otherwise integer division is
                                    // used (2000 gives 20).
                                    tvExplain.setText("满" + (mBean.getCondition() < 100 ? mBean.getCondition() / 100f : mBean.getCondition() / 100) + "元加送" + mBean.getExtra() + "乐币");
                                }
                                if (dialog != null && dialog.isVisible()) {
                                    dialog.dismiss();
                                }
                                dialog.cleanUp();
                                break;
                        }

                    }
                }).showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.iv_bill:
                startActivity(new Intent(BuyCoinActivity.this, BillsActivity.class));
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(BuyCoinActivity.this, "coin_bill");
                }
                break;
            case R.id.tv_coin_transform:
                startActivityForResult(new Intent(BuyCoinActivity.this, GoldConvertActivity.class), GOLDCHANGE);
                break;
            // Each pay button first requires a selected product (checkUp), then requests server
            // pay info for its channel.
            case R.id.rl_wxpay:
                if (checkUp()) {
                    reqPayinfo(PAY_WEIXIN);
                }

                break;
            case R.id.rl_alipay:
                if (checkUp()) {
                    reqPayinfo(PAY_ALIPAY);
                }

                break;

            case R.id.bn_huawei_pay:
                if (checkUp()) {
                    reqPayinfo(PAY_HUAWEI);
                }

                break;

        }
    }

    /**
     * Requests payment data for the selected productId through the given channel. The coupon id
     * goes along as activeId and "coin" goes as extra. WeChat and Alipay get signed order data
     * from the server. Huawei is delegated entirely to FlavorHelper.payCoin.
     */
    private void reqPayinfo(int type) {
        showLoadingProgress();
        String extra = "coin";
        String activeId = "0";
        if (null != mBean && mBean.getId() != -1) {
            activeId = String.valueOf(mBean.getId());
        }

        // Plugin builds report the host-supplied appname instead of the bundled app name.
        String appName = getString(R.string.my_app_name);
        if (AppConfig.isPlugin) {
            appName = AppConfig.appname;
        }

        if (type == PAY_WEIXIN) {
            App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestWXpayInfo(APPUtils.getRequestId(), App.myAccount.data.sid, productId, App.downLoadUrl, "Android", String.valueOf(System.currentTimeMillis()), appName, extra, activeId)
                    .enqueue(new Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            dismissLoadingProgress();
                            if (response != null && response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    // In plugin mode the pay data is broadcast rather than sent
                                    // through this app's own WeChat API.
                                    if (AppConfig.isPlugin) {
                                        weiXinGoToDmPay(response.body().getData());
                                    } else {
                                        weiXinPay(response.body().getData());
                                    }

                                } else {
                                    ToastUtil.showToast(BuyCoinActivity.this, response.body().getMsg());
                                }
                            } else {
                                ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                            dismissLoadingProgress();
                            ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                        }
                    });
        } else if (type == PAY_ALIPAY) {
            // Same request parameters as the WeChat branch; the reply carries an order sign and
            // the trade number used later by queryOrder.
            App.economicRetrofit.create(IBuyCoinMVP.Model.class).requestAliPayInfo(APPUtils.getRequestId(), App.myAccount.data.sid, productId, App.downLoadUrl, "Android", String.valueOf(System.currentTimeMillis()), appName, extra, activeId)
                    .enqueue(new Callback<AliPayBean>() {
                        @Override
                        public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                            dismissLoadingProgress();
                            if (response.body() != null) {
                                if (response.body().getData() != null) {

                                    final String ordersign = response.body().getData().getOrdersign();
                                    mOrderId = response.body().getData().getOut_trade_no();

                                    // The payment call runs on a separate thread and must not
                                    // block the UI; its result returns through mHandler with
                                    // SDK_PAY_FLAG.
                                    Runnable payRunnable = new Thread() {
                                        @Override
                                        public void run() {
                                            // Single quotes in the server-provided sign are turned
                                            // into double quotes before it is handed to the
                                            // payment call.
                                            String payStr = ordersign.replace("'", "\"");
                                            FlavorHelper.payByAli(BuyCoinActivity.this, payStr, mHandler, SDK_PAY_FLAG);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    ToastUtil.showToast(BuyCoinActivity.this, response.body().getMsg());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<AliPayBean> call, Throwable t) {
                            dismissLoadingProgress();
                        }
                    });
        } else if (type == PAY_HUAWEI) {
            FlavorHelper.payCoin(this, productId, appName, extra, activeId);
        }
    }


    /**
     * Returns false and shows a toast when no item is selected; productId is only set by
     * onItemClick.
     */
    private boolean checkUp() {
        boolean result = true;
        if (TextUtils.isEmpty(productId)) {
            result = false;
            ToastUtil.showToast(BuyCoinActivity.this, "请选择需要的购买乐比");
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Replaces the item list and, only when the new list is non-empty, recreates the checked-state
     * array sized to it and selects the first item. An empty or null list leaves the previous
     * items and selection unchanged.
     */
    @Override
    public void showPurcharseItem(List<PurchaseEntity> purcharseEntities) {
        dismissLoadingProgress();
        if (purcharseEntities != null && purcharseEntities.size() > 0) {
            purchaseEntities.clear();
            purchaseEntities.addAll(purcharseEntities);

            // Created before onItemClick runs below, since setItemChecked writes into it;
            // onItemClick only reaches setItemChecked when purchaseEntities is non-empty, which
            // happens just above.
            mBooleanArray = new SparseBooleanArray(purcharseEntities.size());

            mAdapter.notifyDataSetChanged();
            onItemClick(null, null, 0);
        }
    }

    /**
     * Selects an item: stores its productId and marks it checked. It then rebuilds validList from
     * the held coupons and auto-picks the coupon with the largest extra. It is also called with
     * null adapter and view to select position 0 programmatically.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!APPUtils.isListEmpty(purchaseEntities)) {
            curPosition = position;
            PurchaseEntity purchaseEntity = purchaseEntities.get(position);
            productId = purchaseEntity.getProductId();

            setItemChecked(position);
            validList.clear();

            // When list is null or empty the coupon text and mBean are left as they were.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    CouponBean.DataBean.ChargeCouponBean bean = list.get(i);
                    // Condition divided by 100 is compared with the item price; for example, a
                    // condition of 3000 gives 30.0, which is valid for a 30 rmb item but not a 25
                    // rmb one.
                    if (bean.getCondition() / 100F <= purchaseEntity.getRmb()) {
                        validList.add(bean);
                    }
                }
                if (validList != null && validList.size() > 0) {
                    mBean = validList.get(0);
                    // The strictly greater comparison means that among coupons with equal extra,
                    // the earliest in validList is kept.
                    for (CouponBean.DataBean.ChargeCouponBean bbc : validList) {
                        if (bbc.getExtra() > mBean.getExtra()) {
                            mBean = bbc;
                        }
                    }
                    tvExplain.setText("满" + mBean.getCondition() / 100F + "元加送" + mBean.getExtra() + "乐币");
                } else {
                    tvExplain.setText("无充值加成券");
                }
            }
            Log.i("TAG", "productId == " + productId + "   rmb == " + purchaseEntity.getRmb());
        }
    }

    private void requestAliPay(String productId) {
        LogService.writeLog(BuyCoinActivity.this,"请求 支付宝支付");
        showLoadingProgress();
        String extra = "coin";
        String activeId = "0";
        if (null != mBean && mBean.getId() != -1) {
            activeId = String.valueOf(mBean.getId());
        }

        String appName = getString(R.string.my_app_name);
        if (AppConfig.isPlugin) {
            appName = AppConfig.appname;
        }
    }

    private void requestWXpayInfo(String productId) {

    }

    //appID  partnerId  prepayId  packageValue  nonceStr  timeStamp  sign

    private void weiXinPay(WeiXinPayInfoBean.Data data) {

        // The app id comes from the "wechat" share configuration and is used both to create the
        // API and inside the request.
        ShareCofig config = ShareManager.getInstance().getConfig("wechat");
        mWxApi = WXAPIFactory.createWXAPI(this, config.getAppid());
        System.out.println("---mWxApi-->>" + config.getAppid());

        if (null != mWxApi) {
            PayReq req = new PayReq();
            req.appId = config.getAppid();
            req.partnerId = data.getPartnerid();
            // Kept so the order can be queried once WeChat reports success.
            mOrderId = data.getOrderNum();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();

            mWxApi.sendReq(req);
        }

    }

    /**
     * Plugin-mode WeChat payment: the server's pay fields go out as extras on a
     * from_wawaji_weixin_pay broadcast instead of a call to the WeChat SDK.
     */
    private void weiXinGoToDmPay(WeiXinPayInfoBean.Data data) {
        PayReq req = new PayReq();
        req.partnerId = data.getPartnerid();
        mOrderId = data.getOrderNum();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();

        Intent intent = new Intent();
        intent.setAction("from_wawaji_weixin_pay");
        intent.putExtra("from_wawaji_weixin_partnerId", data.getPartnerid());
        intent.putExtra("from_wawaji_weixin_prepayId", data.getPrepayid());
        intent.putExtra("from_wawaji_weixin_packageValue", data.getPackageValue());
        intent.putExtra("from_wawaji_weixin_nonceStr", data.getNoncestr());
        intent.putExtra("from_wawaji_weixin_timeStamp", data.getTimestamp());
        intent.putExtra("from_wawaji_weixin_sign", data.getSign());
        sendBroadcast(intent);
    }

    //微信支付成功
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        // Server order query is the step that updates the balance; the event itself carries no
        // data used here.
        queryOrder();
        LogService.writeLog(BuyCoinActivity.this, "微信支付成功，queryOrder");
    }

    // 支付取消与支付成功的事件
    public void onEventMainThread(MsgEvent event) {
        // 支付取消：首次弹出挽留对话框，之后只提示
        if (event.what == 2001) {
            // Per-user flag stored under the key "<user_id>_payed"; after it is set, later cancels
            // only show a toast.
            Boolean payed = (Boolean) SPUtils.get(BuyCoinActivity.this, App.myAccount.data.user_id + "_payed", false);
            if (payed) {
                ToastUtil.showToast(BuyCoinActivity.this, "支付取消");
            } else {
                // The first cancel shows a retention dialog whose cancel button closes this
                // screen; the flag is written right after showing it, so the dialog appears at
                // most once per user.
                MessageDialog.newInstance()
                        .setTitle("取消支付~")
                        .setMsg("充值优惠进行中，忍心错过？")
                        .setButton("不差钱，任性放", "继续充值")
                        .setOnCancelListener(v -> {
                            finish();
                        })
                        .showAllowingLoss(getSupportFragmentManager(), "");
                SPUtils.put(BuyCoinActivity.this, App.myAccount.data.user_id + "_payed", true);
            }
        } else if (event.what == 2006) {// 支付成功，携带订单号
            // Event 2006 supplies the order number itself before the query runs.
            mOrderId = (String) event.obj;
            queryOrder();
        }
    }

    /**
     * Fetches the coin balance, shows it, stores it as a string in the shared account data and
     * posts the account on EventBus for other listeners.
     */
    private void getMyLeBi() {
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).getMyLeBi(App.myAccount.data.sid)
                .enqueue(new Callback<MyLeBiBean>() {
                    @Override
                    public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                tvBalanceValue.setText(response.body().getData().getPointcard() + "乐币");

                                App.myAccount.data.amount = "" + response.body().getData().getPointcard();
                                EventBus.getDefault().post(App.myAccount);
                            } else {
                                // Non-200 codes show the HTTP response message, not the body's
                                // message.
                                ToastUtil.showToast(BuyCoinActivity.this, response.message());
                            }
                        } else {
                            ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<MyLeBiBean> call, Throwable t) {
                        ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                    }
                });
    }

    /**
     * Refreshes coupons, then asks the server for the status of mOrderId. On code 200 it updates
     * the stored amount and balance text, broadcasts the account, reloads user info and reloads
     * purchase items. That reload reselects position 0 and recomputes coupons.
     */
    private void queryOrder() {
        // Runs regardless of the query result, so a used coupon disappears from list even if the
        // order query fails.
        getUseCoupon();
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).queryOrder(App.myAccount.data.sid, mOrderId, AppConfig.isPlugin ? "duimian" : getString(R.string.my_app_name))
                .enqueue(new Callback<QueryOrderBean>() {
                    @Override
                    public void onResponse(Call<QueryOrderBean> call, Response<QueryOrderBean> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 200) {
                                App.myAccount.data.amount = response.body().getData().getAmount();
                                tvBalanceValue.setText(response.body().getData().getAmount() + "乐币");
                                EventBus.getDefault().post(App.myAccount);

                                requestMyInfo();
                                mPresenter.requestPurcharseItem(App.myAccount.data.sid, "Android", TextUtils.isEmpty(AppConfig.appname) ? AppConfig.isPlugin ? "duimian" : "dd" : AppConfig.appname);
                            } else {
                                ToastUtil.showToast(BuyCoinActivity.this, response.message());
                            }
                        } else {
                            ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryOrderBean> call, Throwable t) {
                        ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                    }
                });
    }

    /**
     * Checked flag per grid position; it is replaced with a fresh array each time a non-empty item
     * list arrives.
     */
    public static SparseBooleanArray mBooleanArray;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gold conversion screen triggers a balance refresh.
        if (requestCode == GOLDCHANGE && resultCode == RESULT_OK) {
            getMyLeBi();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches registerReceiver in initReceiver.
        unregisterReceiver(receiver);
        super.onDestroy();
    }


    /**
     * Loads the user's recharge coupons into list, then reruns onItemClick at position 0. This
     * recomputes the valid coupons and the default coupon, and resets the selection to the first
     * item.
     */
    private void getUseCoupon() {
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).getUserCoupon(App.myAccount.data.sid)
                .enqueue(new NetCallback<>(new BaseCallBack<CouponBean>() {
                    @Override
                    public void onResult(CouponBean result, int code) {
                        if (result != null && result.getData() != null) {
                            if (result.getCode() == 200) {
                                CouponBean.DataBean data = result.getData();
                                if (data != null) {
                                    list = data.getCharge_coupon();
                                }
                                // A missing coupon list shows the no-coupon text; an empty but
                                // non-null list goes to onItemClick, which then leaves the text
                                // unchanged.
                                if (list == null) {
                                    tvExplain.setText("无充值加成券");
                                } else {
                                    onItemClick(null, null, 0);
                                }
                            } else {
                                ToastUtil.showToast(BuyCoinActivity.this, result.getMsg());
                            }
                        } else {
                            ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                        }
                    }
                }));
    }


    /**
     * Checks position and unchecks the previous one in mBooleanArray, then refreshes the adapter.
     * Selecting the already checked position does nothing. Requires mBooleanArray to be non-null.
     */
    public void setItemChecked(int position) {
        if (mLastCheckedPosition != position) {
            mBooleanArray.put(position, true);
            if (mLastCheckedPosition > -1) {
                mBooleanArray.put(mLastCheckedPosition, false);
                mAdapter.notifyItemChanged(mLastCheckedPosition);
            }
            mAdapter.notifyDataSetChanged();

            mLastCheckedPosition = position;
        }
    }


    /**
     * Reloads the user profile after a paid order and posts it on EventBus for other screens;
     * nothing on this screen reads it.
     */
    private void requestMyInfo() {
        App.retrofit.create(IActCenterModel.class).getUserInfoData(App.myAccount.data.sid).enqueue(new Callback<MyInfo>() {
            @Override
            public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {

                        EventBus.getDefault().post(response.body());
                    } else {
                        ToastUtil.showToast(BuyCoinActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
                }
            }

            @Override
            public void onFailure(Call<MyInfo> call, Throwable t) {
                ToastUtil.showToast(BuyCoinActivity.this, "请求失败");
            }
        });
    }

}
