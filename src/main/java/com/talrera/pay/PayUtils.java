/*
 * Entry points for payments. payUniformly picks the Retrofit service and PayChannel subclass from
 * the request's pay type and starts order creation. payWeb builds a request from a web link and
 * sends it there once the user picks a pay method. The other methods query an order or fetch
 * WeChat settings and copy the results into the cached account App.myAccount, without touching the
 * UI.
 */
package com.talrera.pay;

import android.text.TextUtils;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.BaseEntity;
import com.talrera.bean.other.Data;
import com.talrera.bean.pay.PayReq;
import com.talrera.bean.pay.QueryOrderInfo;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 充值工具类
 */
public class PayUtils {

    /**
     * 从网页链接中解析商品参数，并弹出支付方式选择
     *
     * @param activity
     * @param url
     */
    public static void payWeb(final BaseActivity activity, String url) {
        String goodsId = "";
        String productType = "";
        String productId = "";
        // Each pattern takes the shortest text after the key up to the next & or the end of the
        // URL; a missing key leaves the value empty. Example: goods_id=12&product_type=coin gives
        // goodsId 12, productType coin and productId empty.
        Pattern goodID = Pattern.compile("goods_id=(.*?)(&|$)");
        Matcher matcher1 = goodID.matcher(url);
        if (matcher1.find()) {
            goodsId = matcher1.group(1);
        }
        Pattern productID = Pattern.compile("product_type=(.*?)(&|$)");
        Matcher matcher2 = productID.matcher(url);
        if (matcher2.find()) {
            productType = matcher2.group(1);
        }
        Pattern productIdPattern = Pattern.compile("product_id=(.*?)(&|$)");
        Matcher productIdMatcher = productIdPattern.matcher(url);
        if (productIdMatcher.find()) {
            productId = productIdMatcher.group(1);
        }
        //注：没有传递优惠券
        final PayReq payReq = new PayReq(goodsId, productType, PayChannel.Ali);

        DialogUtils.showChoicePay(activity, true, new DialogUtils.IDialogSelect() {
            @Override
            public void onSelected(EasyDialog dialog, int which) {
                // A fast repeat click returns before any payment is started.
                if (APPUtils.isFastClick()) return;
                // Choice 1 keeps Alipay and choice 0 switches to WeChat; any other value still
                // goes on with Alipay.
                switch (which) {
                    case 1:
                        dialog.dismissDialog();
                        if (AppConfig.ENABLE_DATA_DOT) {
                            MobclickAgent.onEvent(activity, "coin_alipay"); //数据统计：充值方式 -> 支付宝
                        }

                        break;
                    case 0:
                        payReq.payType = PayChannel.Wexin;
                        dialog.dismissDialog();
                        if (AppConfig.ENABLE_DATA_DOT) {
                            MobclickAgent.onEvent(activity, "coin_wechat"); //数据统计：充值方式 -> 微信
                        }
                        break;
                }

                // No PayCallback is passed, so this flow reports its result only through the
                // EventBus posts in PayChannel.
                payUniformly(activity, payReq, null);
            }
        });

    }

    /**
     * 查询订单并更新账户信息
     *
     * @param productType coin vip
     * @param orderNum    订单id
     */
    public static void payQuickCheck(final String productType, String orderNum) {
        // Failures are ignored; on success only the VIP expiry or the coin balance is copied,
        // chosen by product type, and other types change nothing.
        App.mContext.economicRetrofit.create(PayService.class).checkOrder(orderNum)
                .enqueue(new Tcallback<BaseEntity<QueryOrderInfo>>() {
            @Override
            public void onCallback(BaseEntity<QueryOrderInfo> data, int code) {
                if (code > 0) {
                    if (TextUtils.equals(productType, PayChannel.Vip)) {
                        App.myAccount.data.vip_expiry_time = data.data.expiryTime;
                    } else if (TextUtils.equals(productType, "coin")) {
                        App.myAccount.data.amount = data.data.amount;
                    }
                }
            }
        });
    }

    /**
     * 统一支付入口，不管支付宝，微信，华为，都走这里
     *
     * @param activity
     * @param payReq
     */
    public static void payUniformly(BaseActivity activity, PayReq payReq, PayCallback callback) {
        // When shouldShowYoungTips returns true, every type except Express stops here with no
        // order created.
        if (!TextUtils.equals(payReq.productType, PayChannel.Express) && APPUtils.shouldShowYoungTips()) {
            return;
        }

        payReq.username = Account.curUid();

        if (TextUtils.equals(payReq.payType, PayChannel.Wexin)) {
            // The generic WeChat type is replaced by the account's configured one, which then
            // picks both the Retrofit instance and the channel class below.
            payReq.payType = Account.payWxType();
        }

        PayService service;
        // WxH5 and WxMini use h5PayRetrofit; all other types use economicRetrofit.
        if (TextUtils.equals(payReq.payType, PayChannel.WxH5) || TextUtils.equals(payReq.payType, PayChannel.WxMini)) {
            service = App.mContext.h5PayRetrofit.create(PayService.class);
        } else {
            service = App.mContext.economicRetrofit.create(PayService.class);
        }

        PayChannel channel = null;
        // payType must not be null here, because a switch on a null String throws
        // NullPointerException; an unknown type leaves channel null and the call returns quietly.
        switch (payReq.payType) {
            case PayChannel.Wexin:
                channel = new WxPay(activity, service, payReq);
                break;
            case PayChannel.Ali:
                channel = new AliPay(activity, service, payReq);
                break;
            case PayChannel.Huawei:
                channel = new HuaweiPay(activity, service, payReq);
                break;
            case PayChannel.WxH5:
            case PayChannel.WxMini:
                channel = new WxH5Pay(activity, service, payReq);
                break;
            case PayChannel.ChinaPay:
                channel = new ChinaPay(activity, service, payReq);
        }
        if (channel == null) {
            return;
        }
        // The callback must be set before createOrder starts the asynchronous flow whose result
        // paths read it.
        channel.setPayCallback(callback);
        channel.createOrder();
    }

    /**
     * 请求微信配置信息
     */
    public static void reqWxConfig() {
        App.mContext.economicRetrofit.create(DollService.class)
                .reqWechatConfig()
                .enqueue(new Tcallback<BaseEntity<Data>>() {
                    @Override
                    public void onCallback(BaseEntity<Data> data, int code) {
                        if (code > 0) {
                            // Only a successful response updates the cached WeChat settings; a
                            // failure keeps the old values.
                            App.myAccount.data.miniAppId = data.data.miniAppId;
                            App.myAccount.data.wechatType = data.data.wechatType;
                        }
                    }
                });
    }

    /**
     * 请求微信配置信息，完成后回调
     */
    public static void reqWxConfig(final PayBeforeCallback callback) {
        App.mContext.economicRetrofit.create(DollService.class)
                .reqWechatConfig()
                .enqueue(new Tcallback<BaseEntity<Data>>() {
                    @Override
                    public void onCallback(BaseEntity<Data> data, int code) {
                        if (code > 0) {
                            App.myAccount.data.miniAppId = data.data.miniAppId;
                            App.myAccount.data.wechatType = data.data.wechatType;
                        }

                        // The callback runs whether or not the request succeeded, so a pay flow
                        // waiting on it continues with the previous settings after a failure.
                        if (callback != null) {
                            callback.onPayBefore();
                        }
                    }
                });
    }
}
