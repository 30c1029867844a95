/*
 * Polls the server for the status of pending hold-machine orders and, while it waits, drives a
 * countdown that decides what the single button does. The countdown comes from a local MyTimer
 * when leftTime is positive, or from EventBus UpdateCountDown events when it is negative. Both
 * sources feed updateButtonText, which sets the slipped flag that onButtonClick reads. queryOrder
 * repeats itself every 3 seconds through the main-thread handler until the order either succeeds,
 * which posts the new coin balance and hold info and then dismisses, or fails or expires, which
 * calls giveUp.
 */
package com.talrera.module.wawajiLive

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View

import com.talrera.bean.im.HoldMachineContent
import com.talrera.bean.other.EventTypes
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayService
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.util.APPUtils
import com.talrera.util.LogUtil
import com.talrera.voicebroadcast.databinding.DialogBajiQueryBinding

import de.greenrobot.event.EventBus

import java.util.LinkedHashSet

class BajiQueryDialog : CompatDialogK<DialogBajiQueryBinding>() {
    private lateinit var orderId: LinkedHashSet<String>

    private var timer: MyTimer? = null
    private var leftTime: Long = 0
    private var needRectify = false
    private var handler = Handler(Looper.getMainLooper())
    /**
     * When true, a button tap only dismisses the dialog. When false, the tap gives up the hold.
     */
    private var slipped = true
    private val queryRunnable = Runnable { queryOrder() }

    companion object {
        @JvmStatic
        fun newInstance(orderId: LinkedHashSet<String>, leftTime: Long, needRectify: Boolean): BajiQueryDialog {
            val args = Bundle()
            val fragment = BajiQueryDialog()
            fragment.arguments = args
            fragment.orderId = orderId
            fragment.leftTime = leftTime
            fragment.needRectify = needRectify
            return fragment
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // needRectify forces leftTime to 0. That means no local timer is started and no EventBus
        // registration happens, so the button state is set only once, at creation.
        if (needRectify) {
            leftTime = 0
        }
        if (leftTime < 0) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        timer?.cancel()
        // This drops any pending 3-second re-query, so queryOrder cannot run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            giveUp()
        }

        /**
         * The seconds value uses integer division, so 30999 ms gives 30, which is not above 30.
         * From that tick on, the button switches to giving up.
         */
        override fun onTick(millisUntilFinished: Long) {
            val secondsUntilFinished = millisUntilFinished / 1000
            LogUtil.d("Query3 $secondsUntilFinished")
            updateButtonText(secondsUntilFinished > 30)
        }

    }

    /**
     * This is reached only when leftTime was negative at creation. Here the threshold is 0 rather
     * than 30: a time of 800 ms gives 0 seconds, so the next tap gives up.
     */
    fun onEventMainThread(updateCountDown: EventTypes.UpdateCountDown) {
        val secondsUntilFinished = updateCountDown.time / 1000
        updateButtonText(secondsUntilFinished > 0)
        LogUtil.d("Query2 $secondsUntilFinished")
    }

    override fun getSf_msg_title(): String = "霸机查询全屏弹框"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            LogUtil.d("Query1 ${leftTime < 0 || leftTime > 30}")
            updateButtonText(leftTime < 0 || leftTime > 30)
            aeUfo.playAnimation()
            stButton.setOnClickListener {
                onButtonClick()
            }
            // For example, a leftTime of 45 counts down 45000 ms in 1-second ticks, and onFinish
            // then calls giveUp.
            if (leftTime > 0) {
                timer = MyTimer(1000 * leftTime, 1000L)
                timer!!.start()
            }
            queryOrder()
        }
    }

    private fun onButtonClick() {
        if (slipped) {
            dismissAllowingStateLoss()
        } else {
            giveUp()
        }
        APPUtils.hitPointClick(this, sf_msg_title, "", "")
    }

    private fun queryOrder() {
        val orderIds = orderId.joinToString(",")
        if(orderIds.isEmpty()) {
            LogUtil.dx("查询霸机订单为空")
            dismissAllowingStateLoss()
            return
        }
        App.mContext.retrofit.create(PayService::class.java).checkHoldOrderV2(orderIds).enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(result: BaseEntity<QueryOrderResp>?, code: Int) {
                // Failed calls, empty responses, and responses that arrive after the fragment is
                // detached are all dropped silently. No retry is scheduled in those cases, so
                // polling stops.
                if (code <= 0 || result == null || result.data == null || !isAdded) return
                val data = result.data!!
                // A status of 0 means the order is still pending. It is retried while the server
                // still reports time left, and given up once the time reaches 0 or below.
                if (data.status == 0) {
                    if (data.leftTime <= 0) {
                        giveUp()
                    } else {
                        // 3秒后再次查询
                        handler.postDelayed(queryRunnable, 3000L)
                    }
                } else if (data.leftTime > 0) {
                    // On a non-zero status with time left, the account balance is updated from
                    // data.coin. The same coin and leftTime then go out to listeners as a
                    // HoldMachineContent with effect "true".
                    App.myAccount.data.amount = data.coin
                    EventBus.getDefault().post(App.myAccount)
                    MyContext.bajiRecord.add(5)
                    val holdMachineContent = HoldMachineContent()
                    val holdMachine = HoldMachineContent.HoldMachine()
                    holdMachine.amount = data.coin
                    holdMachine.leftTime = "${data.leftTime}"
                    holdMachine.effect = "true"
                    holdMachineContent.holdMachine = holdMachine
                    EventBus.getDefault().post(holdMachineContent)
                    dismissAllowingStateLoss()
                } else {
                    giveUp()
                }
            }
        })
    }

    private fun giveUp() {
        // This records -4 in bajiRecord, whereas a successful hold records 5.
        MyContext.bajiRecord.add(-4)
        LogUtil.dx("霸机购买项选择弹窗：霸机超时")
        EventBus.getDefault().post(EventTypes.GiveUpKeep())
        dismissAllowingStateLoss()
    }

    private fun updateButtonText(isClick: Boolean) {
        slipped = isClick
        if (isClick) {
            viewBinding.stButton.setText("手滑了，返回充值")
        } else {
            viewBinding.stButton.setText("下机走人")
        }
    }
}
