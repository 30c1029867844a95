/*
 * Shows a dialog fragment that offers a new user a time-limited recharge reward, or, when isCharge
 * is false, shows a reward already earned and claims it as soon as the view opens. The dialogs
 * share a deadline in epoch seconds, stored in MMKV under "save_not_recharge_award_second" plus
 * the current session id. onViewCreated writes it once, and the countdown, the pay dialog and the
 * pay-success handler each subtract the current time from it. Clicks go through onClick, which
 * closes the dialog, opens the coin store, opens a pay dialog or fetches a free room. While the
 * fragment is registered on EventBus, a PaySuccess event can mark MyContext.notData as recharged
 * and closes both this dialog and its pay dialog.
 */
package com.talrera.module.coin.buycoin

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.fragment.app.ExposedDialogFragment

import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.NotRechargeDataEntity
import com.talrera.bean.account.Account
import com.talrera.bean.coin.CouponBean
import com.talrera.bean.other.EventTypes
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.module.main.HomeActivity
import com.talrera.module.myinfo.act.IActCenterModel
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.net.NetCallback
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogExitPageAwardBinding
import com.talrera.wawaji.R
import com.tencent.mmkv.MMKV

import de.greenrobot.event.EventBus

class ExitPageAwardDialog : CompatDialogK<DialogExitPageAwardBinding>(), View.OnClickListener {

    /**
     * The offer being shown, set by newInstance. Most reads tolerate null, but showPayCoinDialog
     * dereferences it with !!, so it must be set before tvReceive is clicked.
     */
    var entity: NotRechargeDataEntity? = null

    /**
     * Created only in recharge mode when time remains, and cancelled in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Kept so that onEventMainThread can also dismiss the pay dialog after a successful payment.
     */
    var payCoinDialog: PayCoinNewDialog? = null

    /**
     * True shows the recharge offer with a countdown. False shows the earned reward and calls
     * claimPayTaskReward.
     */
    var isCharge = true

    /**
     * Holds the caller's coupon list. In recharge mode, an empty list is refilled by
     * loadUserCoupons.
     */
    var validList = arrayListOf<CouponBean.DataBean.ChargeCouponBean>()

    private fun claimPayTaskReward() {
        App.mContext.retrofit.create(DollService::class.java).finishPayTask()
            .enqueue(NetCallback { entity, code -> onPayTaskClaimed(entity, code) })
    }

    private fun onPayTaskClaimed(entity: BaseEntity<*>?, code: Int) {
        // Only a response whose code is 200 counts. On success it clears MyContext.notData before
        // posting event 2101 and reporting the analytics event.
        if (entity != null && entity.code == 200) {
            MyContext.notData = null
            EventBus.getDefault().post(MsgEvent.obtain(2101))
            APPUtils.reportEvent("purchase_tastreward_receive")
            LogUtil.dx("新人首次没有充值促充弹窗：显示-领取成功，不显示浮窗通知")
        }
    }

    /**
     * Fetches the session's coupons and keeps those whose condition divided by 100 does not exceed
     * entity.rmb. With rmb 6.0, a condition of 600 gives 6.0 and is kept, while 1200 gives 12.0
     * and is dropped. If entity is null, rmb counts as 0.0, so only conditions of 0 or less pass.
     */
    private fun loadUserCoupons() {
        App.mContext.retrofit.create(IBuyCoinMVP.Model::class.java)
            .getUserCoupon(App.myAccount.data.sessionId)
            .enqueue(object : Tcallback<CouponBean>() {
                override fun onCallback(t: CouponBean?, code: Int) {
                    // A non-positive code leaves validList untouched.
                    if (code > 0) {
                        t?.data?.let { pair ->
                            val chargeCouponList = pair.chargeCoupon
                            // Huawei builds drop the coupons flagged for Huawei
                            if (TextUtils.equals("wawaji", "huawei") && !chargeCouponList.isNullOrEmpty()) {
                                val iterator = chargeCouponList.iterator()
                                while (iterator.hasNext()) {
                                    if (iterator.next().useHw == 1) {
                                        iterator.remove()
                                    }
                                }
                            }
                            // Clearing first stops a repeated response from adding the same
                            // coupons twice.
                            validList.clear()
                            chargeCouponList.forEach {
                                if (it.condition * 1.0 / 100 <= (entity?.rmb ?: 0.0)) {
                                    validList.add(it)
                                }
                            }
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * The list is stored by reference, not copied, so clearing validList later also empties
         * the caller's list.
         */
        @JvmStatic
        fun newInstance(data: NotRechargeDataEntity, coupon: ArrayList<CouponBean.DataBean.ChargeCouponBean>, isCharge: Boolean = true): ExitPageAwardDialog {
            return ExitPageAwardDialog().apply {
                this.isCharge = isCharge
                entity = data
                validList = coupon
            }
        }
    }

    /**
     * Passed to hitPointClick as the page name when the dialog is closed.
     */
    override fun getSf_msg_title() = "新人首次没有充值促充弹窗"


    private fun onPayCoinDialogClose() {
    }


    private fun showPayCoinDialog() {
        val buyId = entity?.buyId
        validList.clear()
        var defaultCoupon: CouponBean.DataBean.ChargeCouponBean? = null
        if (validList.size > 0) {
            defaultCoupon = validList[0]
            validList.forEach {
                if (it.award > (defaultCoupon?.award ?: 0)) {
                    defaultCoupon = it
                }
            }
        }

        // Gives the seconds left before the stored deadline, for example 5300 - 5240 = 60. If the
        // key was never written, decodeLong returns 0 and the count is negative.
        val count = MMKV.defaultMMKV().decodeLong("save_not_recharge_award_second" + Account.curSid()) - (System.currentTimeMillis() / 1000)

        val dialog = PayCoinNewDialog.newInstance(defaultCoupon, validList, buyId)
        payCoinDialog = dialog
        if (dialog != null) {
            // entity is dereferenced with !! here and must be non-null.
            dialog.setDefaultPayType(entity!!.defaultPayType)
                .setAliPayAward(entity!!.zfbAward)
            val fragment: ExposedDialogFragment = dialog.setRmb(
                getString(R.string.il, APPUtils.subZeroAndDot(entity?.rmb.toString()))
            ).setCountDownTime(count)
                .setOnCloseListener {
                    onPayCoinDialogClose()
                }
            // Uses the host activity's fragment manager, which is null once the dialog is
            // detached.
            fragment.showAllowingLoss(activity?.supportFragmentManager, null)

            LogUtil.dx("新人首次没有充值促充弹窗：点击去充值显示支付弹窗")
            Log.i("TAG", "productId == " + buyId + "   rmb == " + entity?.rmb)
        }
    }

    private fun reEnableView(v: View) {
        v.isEnabled = true
    }

    /**
     * Disables the clicked view for 2000 ms so a double tap cannot fire the same action twice.
     */
    override fun onClick(v: View?) {
        v?.isEnabled = false
        v?.postDelayed({ reEnableView(v) }, 2000)

        val binding = viewBinding
        when (v) {
            binding.close -> {
                // Posts 2101 only while notData exists and has not been marked recharged.
                if (MyContext.notData != null && MyContext.notData?.isRecharged == false) {
                    EventBus.getDefault().post(MsgEvent.obtain(2101))
                    LogUtil.dx("新人首次没有充值促充弹窗：触发浮窗")
                }

                APPUtils.hitPointClick(this, getSf_msg_title(), entity?.buyId, "close")

                dismissAllowingStateLoss()
            }

            binding.tvAgain -> {
                // From HomeActivity, opens BuyCoinNewActivity and leaves the dialog open. Anywhere
                // else, it just dismisses.
                if (activity is HomeActivity) {
                    BuyCoinNewActivity.start(activity)
                } else {
                    dismissAllowingStateLoss()
                }
            }

            binding.tvReceive -> {
                showPayCoinDialog()
            }

            binding.tvGoWawa -> {
                // Requests a free room for the new user and routes to it once the request returns.
                App.mContext.retrofit.create(DollService::class.java)
                    .newUserFreeRoom
                    .enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                        override fun onCallback(t: BaseEntity<FreeRoomInfo>, code: Int) {
                            if (code > 0) {
                                t.data?.let { data ->
                                    if (data.dollId == 0 || TextUtils.isEmpty(data.roomId)) {
                                        APPUtils.jumpUrl(activity, "app://jump_dollpage")
                                    } else {
                                        val info = WaWaListInfo()
                                        info.roomId = data.roomId
                                        info.dollId = data.dollId
                                        WaWaLiveRoomActivity.start(activity, info)
                                    }
                                }
                            }
                            // Runs whatever the result, so the dialog closes even when the request
                            // fails.
                            dismissAllowingStateLoss()
                        }
                    }.acceptNullData(true))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so events reach onEventMainThread only while the
        // fragment exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding

        binding.close.setOnClickListener(this)
        binding.tvReceive.setOnClickListener(this)
        binding.tvAgain.setOnClickListener(this)
        binding.tvGoWawa.setOnClickListener(this)

        // A default of 0 means no deadline is stored yet. With now at 5000 s and leftTime 300, the
        // stored value is 5300. Because it is not rewritten while nonzero, reopening the dialog
        // resumes the same countdown instead of restarting it.
        val saveSecond = MMKV.defaultMMKV().decodeLong("save_not_recharge_award_second" + Account.curSid(), 0)
        if (MyContext.notData != null && saveSecond == 0L) {
            val currentTime = System.currentTimeMillis()
            MMKV.defaultMMKV().encode("save_not_recharge_award_second" + Account.curSid(), (currentTime / 1000) + MyContext.notData!!.leftTime)
        }

        entity?.let { data ->
            binding.tvBi.text = data.coin.toString() + "币"
            ImageUtil.loadInto(this, data.pic, binding.ivBg)

            if (isCharge) {
                LogUtil.dx("新人首次没有充值促充弹窗：显示-充值")
                binding.tvTip.text = "恭喜获得\n充值奖励任务"
                binding.tvRechargeTip.text =
                    "内完成充值" + data.rmb + "元，共得" + (data.coin + data.amount + data.awardAmount) + "币"
                showView(binding.tvReceive, binding.tvCountDown, binding.tvRechargeTip)
                hideView(binding.llReceived)

                val currentTime = System.currentTimeMillis() / 1000
                val remaining = MMKV.defaultMMKV().decodeLong("save_not_recharge_award_second" + Account.curSid()) - currentTime
                if (remaining > 0) {
                    // A remaining time of 45 s runs for 45000 ms, updating the seconds text every
                    // second, and dismisses the dialog when it finishes.
                    countDownTimer = object : CountDownTimer(remaining * 1000, 1000) {
                        override fun onFinish() {
                            dismissAllowingStateLoss()
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            val s = millisUntilFinished / 1000
                            binding.tvCountDown.text = "${s}s"
                        }
                    }.apply {
                        start()
                    }
                } else {
                    LogUtil.dx("新人首次没有充值促充弹窗：时间不足:$remaining")
                }

                // Coupons are fetched only when the caller supplied none.
                if (validList.isEmpty()) {
                    loadUserCoupons()
                }
            } else {
                LogUtil.dx("新人首次没有充值促充弹窗：显示-领取")
                binding.tvTip.text = "恭喜您额外获得" + data.coin + "金币"
                showView(binding.llReceived)
                hideView(binding.tvReceive, binding.tvCountDown, binding.tvRechargeTip)

                // In non-recharge mode, the reward is claimed as soon as the view is created.
                claimPayTaskReward()
            }
        }
    }


    /**
     * Following EventBus's onEventMainThread naming, this handler runs on the main thread. It acts
     * only while notData exists and posts events 2024 and 2101. It marks the offer recharged only
     * if the deadline has not passed, then closes both dialogs either way.
     */
    fun onEventMainThread(event: EventTypes.PaySuccess) {
        if (MyContext.notData != null) {
            LogUtil.dx("新人首次没有充值促充弹窗：充值成功，更新浮窗为“领取”")
            EventBus.getDefault().post(MsgEvent.obtain(2024))
            EventBus.getDefault().post(MsgEvent.obtain(2101))

            val currentTime = System.currentTimeMillis() / 1000
            val remaining = MMKV.defaultMMKV().decodeLong("save_not_recharge_award_second" + Account.curSid()) - currentTime
            if (remaining > 0) {
                MyContext.notData!!.isRecharged = true
            }

            dismissAllowingStateLoss()
            payCoinDialog?.dismissAllowingStateLoss()
        }
    }
}
