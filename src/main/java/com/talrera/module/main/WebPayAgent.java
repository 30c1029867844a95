/*
 * Runs in-app purchases of coins, VIP, postage and machine holds through WeChat, Alipay or
 * flavor-specific payment helpers, and confirms each order with the server afterwards. A caller
 * chooses the goods with pay, payWeb, payVipHw or the setters, and a chooser dialog picks WeChat
 * or Alipay. A server request then creates the order and stores its id in orderId before the
 * payment SDK or an H5 page is launched. Results come back through payHandler or the
 * onEventMainThread handlers, and these call queryOrder, which asks the server for the order's
 * state and updates App.myAccount and EventBus listeners. The order id, goods type, pay status and
 * egg flag are fields that each new request overwrites, so one agent follows one order at a time;
 * the handlers only run if the owner registers the agent on the default EventBus, since the agent
 * never registers itself.
 */
package com.talrera.module.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.bean.account.Account;
import com.talrera.bean.account.PayEntity;
import com.talrera.bean.coin.AliPayBean;
import com.talrera.bean.coin.PayResult;
import com.talrera.bean.coin.QueryOrderBean;
import com.talrera.bean.coin.QueryProductOrderBean;
import com.talrera.bean.coin.WeiXinPayInfoBean;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.bean.other.BaseData;
import com.talrera.bean.other.BaseEntity;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.LljVipTypeVo;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.common.share.core.ShareManager;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.wawajiLive.ToastDialogFragment;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

@Deprecated
public class WebPayAgent {
	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object. The
	 * Alipay worker thread delivers its result here under SDK_PAY_FLAG, and queryOrder uses the
	 * same handler for its delayed check.
	 */
	private Handler payHandler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = null;
					try {
						// msg.obj is expected to be the Alipay result map of string fields; this
						// cast is unchecked.
						payResult = new PayResult((Map<String, String>) msg.obj);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						payStatus = 200;
						// queryOrder runs after a 500 ms delay, but the success toast and the what
						// 2017 event below go out at once, before the server confirms the order.
						queryOrder();
						ToastUtil.showToast(activity, "支付成功");
						MsgEvent msgEvent = new MsgEvent();
						msgEvent.what = 2017;
						msgEvent.obj = "支付成功";
						EventBus.getDefault().post(msgEvent);
					} else {
						MsgEvent msgEvent = new MsgEvent();
						msgEvent.what = 2016;
						// Every status other than 9000 posts 2016, which
						// onEventMainThread(MsgEvent) handles as a cancel. The event carries
						// hasEgg from the last order that set it.
						msgEvent.arg = hasEgg;  // 判断支付是否有彩蛋的标志位
						EventBus.getDefault().post(msgEvent);
					}
					break;
				}
			}
		}
	};
	/**
	 * Message code used by FlavorHelper.payByAli to deliver its result to payHandler.
	 */
	private static final int SDK_PAY_FLAG = 22;
	/**
	 * payStatus values: NOTIFY makes a failed query post 2001, and VERIFY marks a verified Huawei
	 * payment. The current value is passed to PayForSuccess.onSuccess.
	 */
	private static final int PAY_STATUS_NOTIFY = 100;
	private static final int PAY_STATUS_VERIFY = 300;
	private String goodsId = "1";
	/**
	 * COIN is a compile-time constant, so this forward reference is legal. goodsType selects the
	 * branch in queryOrder and reqHuaweiPay.
	 */
	private String goodsType = COIN;
	public static final String COIN = "coin";
	public static final String VIP = "vip";
	/**
	 * Empty means queryOrder skips the server query. Each order-creation callback and HwVerifyRet
	 * replace it.
	 */
	private String orderId = "";
	private String productId;
	/**
	 * Sent with non-hold Alipay orders and Huawei coin purchases; "0" until setCouponId changes
	 * it.
	 */
	private String couponId = "0";   //支付时优惠券的id

	private BaseActivity activity;
	public PayForSuccess payForSuccess;
	private String machineId;
	private boolean holdMachine;
	private IWXAPI wxApi;
	private int payStatus = 0;
	/**
	 * Set to 0 only here. Non-hold Alipay orders and launchWxPay overwrite it.
	 */
	private int hasEgg; // 是否有彩蛋的标志位


	public WebPayAgent(BaseActivity activity) {
		this.activity = activity;
		this.hasEgg = 0;
	}

	public String getMachineId() {
		return machineId;
	}

	public void onEventMainThread(EventTypes.PaySuccess e) {
		ToastUtil.showToast(App.mContext, "成功支付");
	}

	/**
	 * Creates a postage order paid by Alipay. Tcallback reports id > 0 on success; the signed
	 * order string is then handed to the Alipay SDK on a new thread, and the result returns
	 * through payHandler.
	 */
	public void payExpressAli(String addressId, String remarks, int price, int amount) {
		activity.showLoadingProgress();
		App.mContext.economicRetrofit.create(IBuyCoinMVP.Model.class)
				.payExpressAli(App.myAccount.data.sid, MyConstants.Postage, price, addressId, remarks, amount).enqueue(
				new Tcallback<BaseEntity<PayEntity>>() {
					@Override
					public void onCallback(BaseEntity<PayEntity> payInfo, int id) {
						activity.dismissLoadingProgress();
						if (id > 0) {
							// Turns single quotes into double quotes, so {'a':'b'} becomes
							// {"a":"b"} before it goes to the SDK.
							final String order = payInfo.data.ordersign.replace("'", "\"");
							orderId = payInfo.data.out_trade_no;
							new Thread() {
								@Override
								public void run() {
									FlavorHelper.payByAli(activity, order, payHandler, SDK_PAY_FLAG);
								}
							}.start();
						}
					}
				});
	}

	/**
	 * Pays postage through WeChat's H5 page. amount and coin are sent as strings, and on code 1
	 * the returned data is opened in WebViewActivity.
	 */
	public void payExpressWx(String addressId, String username, int amount, int coin) {
		activity.showLoadingProgress();
		ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
		IWelcomeModel retrofit = App.mContext.h5PayRetrofit.create(IWelcomeModel.class);
		Call<BaseData> h5Pay = retrofit.payIndex("weixin_wap", "Android", activity.getString(R.string.h6),
				amount + "", MyConstants.Postage, "", App.myAccount.data.user_id,
				"", "", "", "", "", App.myAccount.data.sid,
				coin + "", "", addressId, username);
		h5Pay.enqueue(new retrofit2.Callback<BaseData>() {
			@Override
			public void onResponse(Call<BaseData> call, retrofit2.Response<BaseData> response) {
				activity.dismissLoadingProgress();
				// A null body ends the call silently once progress is hidden.
				if (response.body() == null)
					return;
				if (response.body().code != 1) {
					ToastUtil.showToast(activity, response.body().msg);
				} else {
					WebViewActivity.toWebView(activity, response.body().data, 1);
					orderId = response.body().msg; // 后台将订单号封装到字段中
				}
			}

			@Override
			public void onFailure(Call<BaseData> call, Throwable t) {
				activity.dismissLoadingProgress();

			}
		});
	}

	/**
	 * Same H5 WeChat flow as payExpressWx, but through payIndex2 with type "postageCoin" and the
	 * courier number.
	 */
	public void payExpressCoinWx(String username, String phoneNumber, int price, int amount, String courierNumber) {
		activity.showLoadingProgress();
		ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
		IWelcomeModel retrofit = App.mContext.h5PayRetrofit.create(IWelcomeModel.class);
		Call<BaseData> h5Pay = retrofit.payIndex2("weixin_wap", "Android", activity.getString(R.string.h6),
				price + "", "postageCoin", "", App.myAccount.data.user_id,
				"", "", "", "", "", App.myAccount.data.sid,
				amount + "", "", username, phoneNumber, courierNumber);

		h5Pay.enqueue(new retrofit2.Callback<BaseData>() {
			@Override
			public void onResponse(Call<BaseData> call, retrofit2.Response<BaseData> response) {
				activity.dismissLoadingProgress();
				if (response.body().code != 1) {
					ToastUtil.showToast(activity, response.body().msg);
				} else {
					WebViewActivity.toWebView(activity, response.body().data, 1);
					orderId = response.body().msg; // 后台将订单号封装到字段中
				}
			}

			@Override
			public void onFailure(Call<BaseData> call, Throwable t) {

			}
		});
	}

	/**
	 * Postage through the flavor helper; no order id is stored here, so confirmation depends on a
	 * later HwVerifyRet event.
	 */
	public void payExpressHw(String addressId, String remarks, String phone, int price) {
		FlavorHelper.payExpress(activity, addressId, remarks, phone, price);
	}

	/**
	 * Same Alipay flow as payExpressAli, with the order created by DollService.orderExpressCoin.
	 */
	public void payExpressCoinAli(int price, String phoneNumber, String username, String courierNumber, int amount) {
		activity.showLoadingProgress();
		App.mContext.economicRetrofit.create(DollService.class)
				.orderExpressCoin(price, phoneNumber, username, courierNumber, amount).enqueue(
				new Tcallback<BaseEntity<PayEntity>>() {
					@Override
					public void onCallback(BaseEntity<PayEntity> payInfo, int id) {
						activity.dismissLoadingProgress();
						if (id > 0) {
							final String order = payInfo.data.ordersign.replace("'", "\"");
							orderId = payInfo.data.out_trade_no;
							new Thread() {
								@Override
								public void run() {
									FlavorHelper.payByAli(activity, order, payHandler, SDK_PAY_FLAG);
								}
							}.start();
						}
					}
				});
	}

	public void payExpressCoinHw(String phoneNumber, String username, String courierNumber, int amount) {
		FlavorHelper.payExpress(activity, phoneNumber, username, courierNumber, amount);
	}

	/**
	 * 购买VIP
	 *
	 * @param vipTypeVo vip
	 */
	public void payVipHw(LljVipTypeVo vipTypeVo) {
		// Records the VIP choice only, starting no payment; reqHuaweiPay later reads goodsType and
		// goodsId. "vip" equals VIP.
		goodsType = "vip";
		goodsId = vipTypeVo.getVipId();
	}

	/**
	 * 购买币和VIP
	 *
	 * @param discount_url 链接
	 */
	public void payWeb(String discount_url) {

		// The lazy group stops at the first & or at the end, so "a?goods_id=12&product_type=vip"
		// yields goodsId "12" and goodsType "vip". A key that is absent leaves the earlier value
		// in place.
		Pattern p = Pattern.compile("goods_id=(.*?)(&|$)");
		Matcher m = p.matcher(discount_url);
		if (m.find()) {
			goodsId = m.group(1);
		}

		p = Pattern.compile("product_type=(.*?)(&|$)");
		m = p.matcher(discount_url);
		if (m.find()) {
			goodsType = m.group(1);
		}

		p = Pattern.compile("product_id=(.*?)(&|$)");
		m = p.matcher(discount_url);
		if (m.find()) {
			productId = m.group(1);
		}

		// Index 0 is WeChat and 1 is Alipay; isFastClick drops repeated taps. goodsId is read from
		// the field at click time.
		DialogUtils.showChoicePay(activity, true, new DialogUtils.IDialogSelect() {
			@Override
			public void onSelected(EasyDialog easyDialog, int i) {
				if (APPUtils.isFastClick()) {
					return;
				}
				switch (i) {
					case 0:
						//微信
						if (!ShareHelper.isWechatInstalled(activity, true)) {
							return;
						}
						requestWXpayInfo(goodsId);
						easyDialog.dismissDialog();
						if (AppConfig.ENABLE_DATA_DOT) {
							MobclickAgent.onEvent(activity, "coin_wechat");
						}
						break;

					case 1:
						//支付宝
						requestAliPay(goodsId);
						easyDialog.dismissDialog();
						if (AppConfig.ENABLE_DATA_DOT) {
							MobclickAgent.onEvent(activity, "coin_alipay");
						}
						break;

					default:
						break;
				}
			}
		});
	}

	/**
	 * 购买币或VIP
	 *
	 * @param goodsId   币ID或VIP ID
	 * @param goodsType 购买商品类型,coin为币,vip为vip
	 * @param holdMoney 商品金额
	 */
	public void pay(String goodsId, String goodsType, int holdMoney, String str) {

		// Either value empty means no dialog and no state change.
		if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(goodsType))
			return;

		this.goodsType = goodsType;
		this.goodsId = goodsId;

		DialogUtils.showBuyVipPay(activity, holdMoney, str, true, new DialogUtils.IDialogSelect() {
			@Override
			public void onSelected(EasyDialog easyDialog, int i) {
				if (APPUtils.isFastClick()) {
					return;
				}

				switch (i) {
					case 0:
						//微信
						if (!ShareHelper.isWechatInstalled(activity, true)) {
							return;
						}
						// Reads the field rather than the captured parameter, so a change made
						// before the click is honoured.
						requestWXpayInfo(WebPayAgent.this.goodsId);
						easyDialog.dismissDialog();
						if (AppConfig.ENABLE_DATA_DOT) {
							MobclickAgent.onEvent(activity, "coin_wechat");
						}
						break;

					case 1:
						//支付宝
						requestAliPay(WebPayAgent.this.goodsId);
						easyDialog.dismissDialog();
						if (AppConfig.ENABLE_DATA_DOT) {
							MobclickAgent.onEvent(activity, "coin_alipay");
						}
						break;

					default:
						break;
				}
			}
		});

	}

	/**
	 * Waits 500 ms on payHandler, then asks the server about orderId. Hold-machine orders go to
	 * queryOrder; other orders go to queryProductOrder with goodsType.
	 */
	public void queryOrder() {
		payHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Posted before the orderId check, so non-hold purchases signal LocalPaySuccess
				// even when no order id is known.
				if (!isHoldMachine()) {
					EventBus.getDefault().post(new EventTypes.LocalPaySuccess());
				}
				if (TextUtils.isEmpty(orderId))
					return;

				if (isHoldMachine()) {
					App.mContext.economicRetrofit.create(IBuyCoinMVP.Model.class).queryOrder(
							App.myAccount.data.sid, orderId, AppConfig.isPlugin ? "duimian" : App.mContext.getString(R.string.h6)).enqueue(
							new retrofit2.Callback<QueryOrderBean>() {
								@Override
								public void onResponse(Call<QueryOrderBean> call,
								                       retrofit2.Response<QueryOrderBean> response) {
									if (response == null || response.body() == null) {
										ToastUtil.showToast(activity, "请求失败");
										return;
									}

									// Code 200 means paid. It clears payInProgress, and record 5
									// is added to bajiRecord only once thanks to the contains
									// check.
									if (response.body().getCode() == 200) {
										payInProgress = false;
										EventBus.getDefault().post(new EventTypes.LocalPaySuccess());

										if (!MyContext.bajiRecord.contains(5)) {
											MyContext.bajiRecord.add(5);
										}
										QueryOrderBean.Data data = response.body().getData();
										// The server's balances replace the local ones, and the
										// account object is then posted so views refresh.
										App.myAccount.data.amount = response.body().getData().getAmount();
										//投币余额
										App.myAccount.data.silverAmount = response.body().getData().silverAmount;
										EventBus.getDefault().post(App.myAccount);

										// Builds a hold-machine message marked isHttpSend, with
										// effect and leftTime turned into strings.
										HoldMachineContent bipbip = new HoldMachineContent();
										HoldMachineContent.HoldMachine holdMachine = new HoldMachineContent.HoldMachine();
										holdMachine.amount = data.getAmount();
										holdMachine.effect = String.valueOf(data.effect);
										holdMachine.leftTime = data.leftTime + "";
										holdMachine.isHttpSend = true;
										bipbip.holdMachine = holdMachine;
										EventBus.getDefault().post(bipbip);
										EventBus.getDefault().post(MsgEvent.obtain(2028));

										EventBus.getDefault().post(new EventTypes.PaySuccess());
									} else {
										// Only NOTIFY (WeChat H5 or INQUIRE) turns an unpaid
										// result into a cancel. For example, status 100 with code
										// 0 posts 2001, which shows the cancel toast and calls
										// onCancel(2001).
										if (payStatus == PAY_STATUS_NOTIFY) {
											EventBus.getDefault().post(
													MsgEvent.obtain(2001));
										}
									}
								}

								@Override
								public void onFailure(Call<QueryOrderBean> call, Throwable t) {
									ToastUtil.showToast(activity, "请求失败");
								}
							});
				} else {
					App.mContext.economicRetrofit.create(IBuyCoinMVP.Model.class).queryProductOrder(
							App.myAccount.data.sid, orderId, goodsType).enqueue(
							new retrofit2.Callback<QueryProductOrderBean>() {
								@Override
								public void onResponse(Call<QueryProductOrderBean> call,
								                       retrofit2.Response<QueryProductOrderBean> response) {
									if (response == null || response.body() == null) {
										ToastUtil.showToast(activity, "请求失败");
										return;
									}

									if (response.body().getCode() == 200) {
										payInProgress = false;
										EventBus.getDefault().post(new EventTypes.PaySuccess());

										// VIP updates level and expiry; coin updates balances and
										// posts 2028. Any other type, such as "holdMachineCoin"
										// left over from requestWXpayInfo, updates neither, but
										// the data is still posted.
										if (goodsType.equals(VIP)) {
											App.myAccount.data.vipLevel = (response.body().getData().vipLevel);
											App.myAccount.data.vip_expiry_time = response.body().getData().getExpiryTime();
											response.body().getData().type = goodsType;
										} else if (goodsType.equals(COIN)) {
											App.myAccount.data.amount = response.body().getData().amount;
											App.myAccount.data.silverAmount = response.body().getData().silverAmount;
											EventBus.getDefault().post(MsgEvent.obtain(2028));
										}
										EventBus.getDefault().post(response.body().getData());

										if (payForSuccess != null) {
											// Of the two query branches, only this one notifies
											// payForSuccess; for example, it passes 300 after a
											// Huawei verify.
											payForSuccess.onSuccess(payStatus);
										}
									} else {
										if (payStatus == PAY_STATUS_NOTIFY) {
											EventBus.getDefault()
													.post(MsgEvent.obtain(2001));
										}
									}
								}

								@Override
								public void onFailure(Call<QueryProductOrderBean> call, Throwable t) {
									ToastUtil.showToast(activity, "请求失败");
								}
							});
				}
			}
		}, 500);
	}

	public boolean isHoldMachine() {
		return holdMachine;
	}

	/**
	 * Reset to 0 by each WeChat order request.
	 */
	int payAttempts = 0;

	/**
	 * Set true when a WeChat order is requested, and cleared when a query reports code 200.
	 */
	boolean payInProgress;        //请求创建订单中


	/**
	 * 请求支付宝支付
	 */
	public void requestAliPay(String goodsId) {
		activity.showLoadingProgress();
		ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
		String name = activity.getString(R.string.h6);
		// Plugin builds send AppConfig.appname as the app name instead of the string resource.
		if (AppConfig.isPlugin) {
			name = AppConfig.appname;
		}
		if (isHoldMachine()) {
			App.mContext.economicRetrofit.create(IBuyCoinMVP.Model.class).requestholdMachineCreateOrderByAL(
					"alipay", App.myAccount.data.sid, machineId, goodsId, "Android", name).enqueue(
					new retrofit2.Callback<AliPayBean>() {
						@Override
						public void onResponse(Call<AliPayBean> call, retrofit2.Response<AliPayBean> response) {
							activity.dismissLoadingProgress();
							if (response.body() == null)
								return;

							if (response.body().getData() != null) {
								final String order = response.body().getData().getOrdersign();
								orderId = response.body().getData().getOut_trade_no();
								// Also persists the hold order id in the default MMKV store under
								// "hw_pay_baji", so it outlives the process.
								MMKV.defaultMMKV().encode("hw_pay_baji", orderId);
								new Thread() {
									@Override
									public void run() {
										String sign = order.replace("'", "\"");
										FlavorHelper.payByAli(activity, sign, payHandler, SDK_PAY_FLAG);
									}
								}.start();
							} else {
								// 2029 reports that no order could be created; the server message
								// is shown.
								EventBus.getDefault().post(MsgEvent.obtain(2029));
								ToastUtil.showToast(activity, response.body().getMsg());
							}

						}

						@Override
						public void onFailure(Call<AliPayBean> call, Throwable t) {
							activity.dismissLoadingProgress();
							EventBus.getDefault().post(MsgEvent.obtain(2029));
						}
					});
		} else {
			// Arguments in order: request id, session, goods id, download URL, platform, client
			// time in milliseconds, app name, goods type and coupon id.
			App.mContext.economicRetrofit.create(IBuyCoinMVP.Model.class).requestAliPayInfo(
					APPUtils.getRequestId(),
					App.myAccount.data.sid,
					goodsId,
					App.downLoadUrl,
					"Android",
					String.valueOf(System.currentTimeMillis()), // 客户端时间
					name,
					goodsType,
					couponId
			).enqueue(new retrofit2.Callback<AliPayBean>() {
				@Override
				public void onResponse(Call<AliPayBean> call, retrofit2.Response<AliPayBean> response) {
					activity.dismissLoadingProgress();
					if (response.body() == null) {
						EventBus.getDefault().post(MsgEvent.obtain(2029));
						return;
					}
					if (response.body().getData() != null) {
						final String order = response.body().getData().getOrdersign();
						orderId = response.body().getData().getOut_trade_no();
						// Only non-hold Alipay orders record hasEgg here.
						hasEgg = response.body().getData().hasEgg; // 保存是否有彩蛋的标志位
						new Thread() {
							@Override
							public void run() {
								String sign = order.replace("'", "\"");
								FlavorHelper.payByAli(activity, sign, payHandler, SDK_PAY_FLAG);
							}
						}.start();
					} else {
						EventBus.getDefault().post(MsgEvent.obtain(2029));
						ToastUtil.showToast(activity, response.body().getMsg());
					}
				}

				@Override
				public void onFailure(Call<AliPayBean> call, Throwable t) {
					activity.dismissLoadingProgress();
				}
			});
		}
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public int getHasEgg() {
		return hasEgg;
	}

	public void setHoldMachine(boolean holdMachine) {
		this.holdMachine = holdMachine;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	/**
	 * 请求微信支付
	 *
	 * @param goodsId 商品id
	 */
	public void requestWXpayInfo(String goodsId) {
		activity.showLoadingProgress();
		ToastDialogFragment.newInstance().showAllowingLoss(activity.getSupportFragmentManager(), "toast");
		String name = activity.getString(R.string.h6);
		if (AppConfig.isPlugin) {
			name = AppConfig.appname;
		}
		// The flag and counter are reset before the route is chosen.
		payInProgress = true;
		payAttempts = 0;
		if (isHoldMachine()) {
			// This type stays in goodsType until pay, payWeb, payVipHw or setGoodsType changes it.
			goodsType = "holdMachineCoin";
		}

		// When payWxOther is true, the order goes through the H5 service with machineId only for
		// holds. Otherwise only hold orders take the native SDK route below.
		if (Account.payWxOther()) {
			IWelcomeModel retrofit = App.mContext.h5PayRetrofit.create(IWelcomeModel.class);
			Call<BaseData> h5Pay = retrofit.payIndex(Account.payWxType(), "Android", name,
					goodsId, goodsType, "", Account.curUid(),
					"", "", "", "", isHoldMachine() ? machineId : "", Account.curSid(),
					"", "", "", "");
			h5Pay.enqueue(new retrofit2.Callback<BaseData>() {
				@Override
				public void onResponse(Call<BaseData> call, retrofit2.Response<BaseData> response) {
					activity.dismissLoadingProgress();
					if (response.body() == null) {
						EventBus.getDefault().post(MsgEvent.obtain(2029));
						return;
					}
					if (response.body().code != 1) {
						ToastUtil.showToast(activity, response.body().msg);
						EventBus.getDefault().post(MsgEvent.obtain(2029));
					} else {
						// NOTIFY makes a later unpaid query result count as a cancel; the server
						// returns the payment data in data.
						payStatus = PAY_STATUS_NOTIFY;
						orderId = response.body().msg; // 后台将订单号封装到字段中
						APPUtils.payOther(activity, response.body().data);
					}
				}

				@Override
				public void onFailure(Call<BaseData> call, Throwable t) {
					activity.dismissLoadingProgress();
					EventBus.getDefault().post(MsgEvent.obtain(2029));
				}
			});
		} else {
			if (isHoldMachine()) {
				App.mContext.economicRetrofit.create(IBuyCoinMVP.Model.class).requestholdMachineCreateOrder(
						Account.payWxType(), machineId, goodsId).enqueue(new retrofit2.Callback<WeiXinPayInfoBean>() {
					@Override
					public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
						activity.dismissLoadingProgress();
						ToastUtil.show("请求失败");
					}

					@Override
					public void onResponse(Call<WeiXinPayInfoBean> call, retrofit2.Response<WeiXinPayInfoBean> response) {
						activity.dismissLoadingProgress();
						// Anything but code 200 counts as a failure, and launchWxPay is not
						// reached.
						if (response == null || response.body() == null || response.body().getCode() != 200) {
							ToastUtil.show("请求失败");
							return;
						}
						launchWxPay(response.body().getData());
					}
				});
			}
		}
	}

	/**
	 * 调起微信支付
	 */
	private void launchWxPay(WeiXinPayInfoBean.Data data) {
		// Builds the WeChat PayReq from server order data with the app id from the "wechat" share
		// config.
		ShareCofig shareConfig = ShareManager.getInstance().getConfig("wechat");
		wxApi = WXAPIFactory.createWXAPI(activity, shareConfig.getAppid());
		System.out.println("---mWxApi-->>" + shareConfig.getAppid());
		if (!wxApi.isWXAppInstalled()) {
			ToastUtil.showToast(activity, "请先安装微信,若已安装,请升级微信版本到最新版本!");
			return;
		}
		// An old client only produces a toast; the request is still sent.
		if (wxApi.getWXAppSupportAPI() < 0x22000001) {
			ToastUtil.showToast(activity, "您的微信版本不支持支付，请安装最新版本");
		}
		if (wxApi != null) {
			PayReq payReq = new PayReq();
			// A null order returns only after wxApi is set, so nothing is sent.
			if (data == null) {
				// 创建订单失败
				return;
			}
			payReq.appId = shareConfig.getAppid();
			payReq.partnerId = data.getPartnerid();
			// Keeps the server order number for the queryOrder that follows.
			orderId = data.getOrderNum();
			payReq.prepayId = data.getPrepayid();
			payReq.packageValue = data.getPackageValue();
			payReq.nonceStr = data.getNoncestr();
			payReq.timeStamp = data.getTimestamp();
			payReq.sign = data.getSign();
			wxApi.sendReq(payReq); // 发起微信支付
			hasEgg = data.hasEgg; // 保存是否有彩蛋的标志位
		}
	}

	public void reqHuaweiPay(String pid) {
		// Passes a null productId.
		reqHuaweiPay(pid, null);
	}

	public void reqHuaweiPay(String pid, String productId) {
		String appName = activity.getString(R.string.h6);
		if (AppConfig.isPlugin) {
			appName = AppConfig.appname;
		}
		// Holds use machineId; coin sends couponId; VIP needs a pid. Any other goodsType does
		// nothing.
		if (isHoldMachine()) {
			FlavorHelper.payBaJi(activity, pid, machineId);
		} else {
			if (COIN.equals(goodsType)) {
				// 购币
				FlavorHelper.payCoin(activity, pid, appName, COIN, couponId);
			} else if (VIP.equals(goodsType)) {
				if (TextUtils.isEmpty(pid)) {
					ToastUtil.showToast(activity, "vip购买项不存在，请联系客服");
					return;
				}
				FlavorHelper.payVip(activity, pid, productId);
			}
		}
	}


	public void setPayForSuccess(PayForSuccess payForSuccess) {
		this.payForSuccess = payForSuccess;
	}

	public void onEventMainThread(EventTypes.INQUIRE event) {
		// Marks the status as NOTIFY, so if the order is still unpaid, the query posts 2001 and
		// the user sees a cancel.
		payStatus = PAY_STATUS_NOTIFY;
		queryOrder();
	}

	/**
	 * 华为支付成功回调后,验签成功
	 */
	public void onEventMainThread(HwVerifyRet event) {
		payStatus = PAY_STATUS_VERIFY;
		// The verified order id replaces any id left by an earlier request.
		orderId = event.orderId;
		queryOrder();
	}

	/**
	 * @param event 支付宝支付回调
	 */
	public void onEventMainThread(EventTypes.ALPaySuccess event) {
		queryOrder();
	}

	/**
	 * 支付取消
	 *
	 * @param event
	 */
	public void onEventMainThread(MsgEvent event) {
		switch (event.what) {
			// 2001 comes from queryOrder and 2016 from a failed Alipay result; both go to onCancel
			// as the event code. The other codes this class posts, such as 2017, 2028 and 2029,
			// are ignored here.
			case 2001:
			case 2016:
				ToastUtil.showToast(App.mContext, "支付取消");
				if (payForSuccess != null) {
					payForSuccess.onCancel(event.what);
				}
				break;
		}
	}

	/**
	 * Receives the outcome: onSuccess gets payStatus from a product query, and onCancel gets the
	 * event code 2001 or 2016, despite its parameter name.
	 */
	public interface PayForSuccess {
		void onSuccess(int payStatus);

		void onCancel(int payStatus);
	}

}
