/*
 * Offers a timed top-up after sign-in. It shows the sign coins, the coins a recharge would bring
 * and a seconds countdown, and a pay tap opens PayCoinNewDialog. newInstance copies the purchase
 * item and sign coin count from LoginSignInfo. onViewCreated works out totalCoin, saves a
 * per-account deadline in MMKV, starts MyTimer and requests coupons in the background. The dialog
 * is registered on EventBus from onCreate to onDestroy. A PaySuccess event queues
 * SignSuccessDialog, posts a follow-up event and dismisses the pay dialog, this dialog and its
 * parent, the same way the timer's end does.
 */
package com.talrera.view.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.talrera.bean.account.Account
import com.talrera.bean.coin.CouponBean
import com.talrera.bean.main.LoginSignInfo
import com.talrera.bean.main.SignStyleInfo
import com.talrera.bean.other.EventTypes
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.module.coin.buycoin.PayCoinNewDialog
import com.talrera.module.common.HomeDialogManager
import com.talrera.module.main.MainFragment
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogSignChargeBinding
import com.talrera.wawaji.BuildConfig
import com.talrera.wawaji.R
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus

class SignChargeDialog : CompatDialogK<DialogSignChargeBinding>() {

    override fun getSf_msg_title(): String = "签到购买项"
    /**
     * Started in onViewCreated and cancelled in onDestroy, so its ticks stop writing to the view
     * once the dialog is destroyed.
     */
    private var countDownTimer: MyTimer? = null
    private var remainingSeconds: Long = 0L
    private lateinit var purchaseItem: SignStyleInfo.PurchaseItemDTO
    private var signCoin: Int = 0
    /**
     * Kept so that both the timer's finish and the pay success handler can dismiss the pay dialog
     * opened by showPayDialog.
     */
    var payCoinDialog: PayCoinNewDialog? = null
    var totalCoin: Int = 0
    /**
     * Holds coupons whose condition divided by 100 does not exceed the item's rmb. It is filled
     * asynchronously by requestCoupons.
     */
    var validList = arrayListOf<CouponBean.DataBean.ChargeCouponBean>()

    companion object {
        @JvmStatic
        fun newInstance(info: LoginSignInfo): SignChargeDialog {
            return SignChargeDialog().apply {
                arguments = Bundle()
                purchaseItem = info.purchaseItem
                signCoin = info.signCoin;
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        countDownTimer?.cancel();
        countDownTimer = null;
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            tvCoin.setText("只要${signCoin}币")

            tvPay.text = "充值${APPUtils.subZeroAndDot(purchaseItem.rmb.toString())}元膨胀"
            tvDesc.text = "${signCoin}币"
            tvDesc2.text = "${signCoin * 10}币"
            // Computed as sign coins times ten plus the item's amount and awardNum. For signCoin
            // 5, amount 60 and awardNum 20 this gives 50 + 60 + 20 = 130.
            totalCoin = signCoin * 10 + purchaseItem.amount + purchaseItem.awardNum
            stExtra.text = "得${totalCoin}金币"

            tvTimeTips.text = "内完成充值${APPUtils.subZeroAndDot(purchaseItem.rmb.toString())}元，共得${totalCoin}币"

            // The deadline is written only when none is saved for the current account, so
            // reopening the dialog keeps the first one. With time 300 and a current time of 1000
            // s, the stored value is 1300.
            if (MMKV.defaultMMKV().decodeLong("save_sign_recharge_second" + Account.curSid(), 0) == 0L) {
                val nowSec = System.currentTimeMillis() / 1000;
                MMKV.defaultMMKV().encode("save_sign_recharge_second" + Account.curSid(), nowSec + time)
            }
            // CountDownTimer takes milliseconds, so the 300-second time becomes 300000 ms, with
            // one tick per second.
            countDownTimer = MyTimer(time * 1000, 1000);
            countDownTimer?.start()


            tvCoin.setOnClickListener {
                handDiss()
            }

            tvPay.setOnClickListener {
                APPUtils.reportEvent("newuser_signin_purchase_button")
                showPayDialog();
            }
            // The coupon request runs only while the list is still empty.
            if (validList.isEmpty()) {
                requestCoupons()
            }
            ivClose.setOnClickListener {
                APPUtils.reportEvent("newuser_signin_purchase_close")
                handDiss()
            }
        }
    }

    private fun requestCoupons() {
        App.mContext.retrofit.create(DollService::class.java).reqUserCoupon()
            .enqueue(object : Tcallback<BaseEntity<CouponBean.DataBean>>() {
                override fun onCallback(result: BaseEntity<CouponBean.DataBean>?, code: Int) {
                    // The list is rebuilt only when the code is positive and the data is non-null.
                    // On failure, any earlier coupons stay in the list.
                    if (code > 0) {
                        val data = result?.data
                        if (data != null) {
                            val chargeCoupon = data.chargeCoupon
                            // 华为渠道下移除 useHw 为 1 的优惠券
                            if (TextUtils.equals(BuildConfig.FLAVOR, "huawei") && !chargeCoupon.isNullOrEmpty()) {
                                val iterator = chargeCoupon.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().useHw == 1) {
                                        iterator.remove()
                                    }
                                }
                            }
                            validList.clear()
                            // A coupon qualifies when condition / 100 is at most rmb. For example,
                            // condition 600 gives 6.0, which passes for a 6-yuan item and fails
                            // for a 5-yuan one.
                            chargeCoupon.forEach { bean ->
                                if (bean.condition * 1.0 / 100 <= purchaseItem.rmb) validList.add(bean)
                            }
                        }
                    }
                }

            })
    }

    private fun showPayDialog() {
        val pid = purchaseItem.purchaseItemId
        validList.clear()
        var bestCoupon: CouponBean.DataBean.ChargeCouponBean? = null
        if (validList.size > 0) {
            bestCoupon = validList[0]
            validList.forEach { bean ->
                if (bean.award > (bestCoupon?.award ?: 0)) {
                    bestCoupon = bean
                }
            }
        }
        // savedTime is the number of seconds left until the deadline saved in onViewCreated. A
        // deadline of 1300 read at 1100 gives 200.
        val nowSec = System.currentTimeMillis() / 1000;
        val savedTime = MMKV.defaultMMKV()
            .decodeLong("save_sign_recharge_second" + Account.curSid()) - nowSec;

        val dialog = PayCoinNewDialog.newInstance(bestCoupon, validList, pid)
        payCoinDialog = dialog
        if (dialog != null) {
            dialog.setDefaultPayType(purchaseItem.defaultPayType)
                .setAliPayAward(purchaseItem.zfbAward)
            // setSignChargeInfo receives the full total and the recharge part, which is amount
            // plus awardNum. The price label adds totalCoin after the formatted rmb.
            dialog.setSignChargeInfo(true, totalCoin, purchaseItem.amount + purchaseItem.awardNum)
                .setRmb("${getString(R.string.it, APPUtils.subZeroAndDot(purchaseItem?.rmb.toString()))}($totalCoin" + "金币)")
                .setCountDownTime(savedTime)
                .setOnCloseListener { onCountdownDismiss() }
                .showAllowingLoss(activity?.supportFragmentManager, null)
            LogUtil.dx("签到成功后充值促充弹窗：点击去充值显示支付弹窗")
            Log.i("TAG", "productId == ${pid}   rmb == ${purchaseItem?.rmb}")
        }
    }

    private fun onCountdownDismiss() {}

    fun handDiss() {
        dismissAllowingStateLoss()
        (parentFragment as LoginSignDialog).dismissAllowingStateLoss()
    }

    var time: Long = 300;

    /**
     * Each tick refreshes the seconds label. At the end it shows a missed-reward toast and
     * dismisses the pay dialog, this dialog and its parent.
     */
    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            ToastUtil.show("真可惜，您已错过奖励膨胀机会")
            payCoinDialog?.dismissAllowingStateLoss()
            handDiss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 299999 ms left shows as 299s.
            remainingSeconds = millisUntilFinished / 1000
            viewBinding?.stTime?.text = "${remainingSeconds}s";
        }
    }

    /**
     * While this dialog is registered, EventBus calls a method with this name on the main thread
     * for each posted PaySuccess.
     */
    fun onEventMainThread(bean: EventTypes.PaySuccess) {
        LogUtil.dx("签到成功后充值促充弹窗：充值成功")
        // The two counts passed here add up to totalCoin, so the success dialog's headline repeats
        // the amount offered in this dialog.
        SignSuccessDialog.newInstance(signCoin * 10, purchaseItem.amount + purchaseItem.awardNum).run {
            // The success dialog is queued at the front of the home dialog manager rather than
            // shown here. This dialog and its parent are dismissed right after.
            MainFragment.mDialogManager.pushFirst(HomeDialogManager.DialogModel(this, 15))
        }
        APPUtils.reportEvent("newuser_signin_purchase_button_succeeded")
        EventBus.getDefault().post(MsgEvent.obtain(2024))
        payCoinDialog?.dismissAllowingStateLoss()
        handDiss()
    }
}
