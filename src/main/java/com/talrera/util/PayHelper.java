/*
 * Starts in-app payments and later asks the server whether the order went through. alPlay runs
 * FlavorHelper.playByAL on a new thread and hands the result map back through a static Handler,
 * which posts an EventBus event; wxPay either calls the WeChat SDK directly or, when
 * AppConfig.isPlugin is set, broadcasts the payment fields. Each path that sends a payment stores
 * the order number in the static mOrderId, which queryOrder reads, so queryOrder returns at once
 * while it is empty.
 */
package com.talrera.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrera.bean.EventTypes;
import com.talrera.bean.coin.AliPayBean;
import com.talrera.bean.coin.PayResult;
import com.talrera.bean.coin.QueryProductOrderBean;
import com.talrera.bean.coin.WeiXinPayInfoBean;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.service.LogService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yolanda.nohttp.OnResponseListener;

import de.greenrobot.event.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHelper {
	
	/**
	 * Order number of the latest payment started here; each new payment overwrites it, and
	 * queryOrder looks up whatever it holds at call time.
	 */
	public static String mOrderId;
	private static IWXAPI wxApi;
    public static final int SDK_PAY_FLAG = 21;

    /**
     * The no-argument Handler takes the looper of the thread that first loads PayHelper, so
     * handleMessage runs there; Android's Handler constructor throws if that thread has no looper.
     */
    private static Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogService.writeLog(App.mContext, "支付宝 消息回调");
                    @SuppressWarnings("unchecked")
                    PayResult payResult = null;
                    try {
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the status string picks the branch: exactly "9000" posts ALPaySuccess
                    // and a toast, while any other value, null included, posts MsgEvent 2001.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						EventBus.getDefault().post(new EventTypes.ALPaySuccess());
                        ToastUtil.showToast(App.mContext, "支付成功");
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                    break;
                }
            }
        }
    };

    public static void alPlay(final Activity activity, final Response<AliPayBean> aliPayBeanResponse) {
        // With no data in the body, no payment starts, mOrderId keeps its old value and the
        // server's message is shown.
        if (aliPayBeanResponse.body().getData() != null) {
            final String orderSign = aliPayBeanResponse.body().getData().getOrdersign();
            mOrderId = aliPayBeanResponse.body().getData().getOut_trade_no();
            // playByAL returns its result map directly, so the call runs on a new thread and the
            // map goes back through handler as an SDK_PAY_FLAG message; alPlay returns before the
            // payment ends.
            Thread payRunnable = new Thread() {
                @Override
                public void run() {
                    // Single quotes become double quotes before the string is passed on, so
                    // {'a':'b'} becomes {"a":"b"}.
                    String orderInfo = orderSign.replace("'", "\"");
                    Map<String, String> result = FlavorHelper.playByAL(activity, orderInfo);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            };
            payRunnable.start();
        } else {
            ToastUtil.showToast(App.mContext, aliPayBeanResponse.body().getMsg());
        }
    }

    /**
     * Creates a new API object from the "wechat" share config on each call, and sends a PayReq
     * built from the server's prepay data with appId from that same config.
     */
    private static void payWithWxApi(WeiXinPayInfoBean.Data data){
		ShareCofig cf = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(App.mContext, cf.getAppid());
        System.out.println("---mWxApi-->>"+cf.getAppid());
        if(wxApi!=null){
            PayReq req = new PayReq();
            req.appId = cf.getAppid();
            req.partnerId = data.getPartnerid();
            mOrderId = data.getOrderNum();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            wxApi.sendReq(req);
        }
    }

    /**
     * typeVip picks the refresh: "vip" copies the expiry time into App.myAccount, "coin" copies
     * the amount, any other value updates nothing but still reports success. The listener runs
     * only on code 200; a network failure only shows a toast and another code is only logged.
     */
    public static void queryOrder(final String typeVip, final OnResponseListener listener) {
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        IBuyCoinMVP.Model coinModel = App.economicRetrofit.create(IBuyCoinMVP.Model.class);
        coinModel.queryProductOrder(App.myAccount.data.sid, mOrderId, typeVip).enqueue(new Callback<QueryProductOrderBean>() {
            @Override
            public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
                ToastUtil.showToast(App.mContext, "请求失败");
            }

            @Override
            public void onResponse(Call<QueryProductOrderBean> call, Response<QueryProductOrderBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (typeVip.equals("vip")) {
                            App.myAccount.data.vip_expiry_time = response.body().getData().getExpiryTime();
                        } else if (typeVip.equals("coin")) {
                            App.myAccount.data.amount = response.body().getData().amount;
                        }
                        if (listener != null) {
                            // The listener gets a fixed what of 0 and no response; the new values
                            // are read from App.myAccount.
                            listener.onSucceed(0, null);
                        }
                    } else {
                        LogUtil.d(response.message());
                    }
                }
            }
        });
    }

    /**
     * Only a non-null body with code 200 starts a payment; another code shows the body's message,
     * and a missing response or body shows a generic failure toast.
     */
    public static void wxPay(final Response<WeiXinPayInfoBean> weinXinPayInfoBeanResponse) {
        if (weinXinPayInfoBeanResponse != null && weinXinPayInfoBeanResponse.body() != null) {
            if (weinXinPayInfoBeanResponse.body().getCode() == 200) {
                if (AppConfig.isPlugin) {
                    sendWxPayBroadcast(weinXinPayInfoBeanResponse.body().getData());
                } else {
                    payWithWxApi(weinXinPayInfoBeanResponse.body().getData());
                }
            } else {
                ToastUtil.showToast(App.mContext, weinXinPayInfoBeanResponse.body().getMsg());
            }
        } else {
            ToastUtil.showToast(App.mContext, "请求失败");
        }
    }

    private static void sendWxPayBroadcast(WeiXinPayInfoBean.Data data) {
        PayReq req = new PayReq();
        req.partnerId = data.getPartnerid();
        // Set here too, so queryOrder also works after the broadcast path.
        mOrderId = data.getOrderNum();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        Intent intent = new Intent();
        // A receiver must register for this action and read the extras by the keys below; unlike
        // payWithWxApi, no app id is sent.
        intent.setAction("from_wawaji_weixin_pay");
        intent.putExtra("from_wawaji_weixin_partnerId", data.getPartnerid());
        intent.putExtra("from_wawaji_weixin_prepayId", data.getPrepayid());
        intent.putExtra("from_wawaji_weixin_packageValue", data.getPackageValue());
        intent.putExtra("from_wawaji_weixin_nonceStr", data.getNoncestr());
        intent.putExtra("from_wawaji_weixin_timeStamp", data.getTimestamp());
        intent.putExtra("from_wawaji_weixin_sign", data.getSign());
        App.mContext.sendBroadcast(intent);
    }


}
