/*
 * Shows the flip-card reward result as a dialog. A Lottie animation chosen by the reward tier
 * plays first. The content then fades in, with a child FlipCardSuccessFragment showing the first
 * reward. When the fade ends, the click-blocking stub is hidden, event 1014 is posted on EventBus
 * and, if a listener exists, a countdown starts whose ticks relabel the child's positive button.
 * The child writes clickState through its parent reference. On dismissal with clickState FALSE,
 * onClickLeftBtn(1) is called and game log 22 (timeout) or 21 (manual close) is sent.
 */
package com.talrera.module.selfshang

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.talrera.bean.other.FlipCardJCInfo
import com.talrera.compose.kt.writeLog
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener
import com.talrera.voicebroadcast.databinding.DialogFanpaiResultV2Binding
import com.talrera.voicebroadcast.databinding.FrFlipCardSuccessBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus

class FlipCardResultV2Dialog : CompatDialogK<DialogFanpaiResultV2Binding>() {
    var listener: ITwoBtnClick2Listener? = null

    private var _logTag: String? = null
    var clickState: ClickState = ClickState.NONE

    var buttonLeftTime = 10L // 再来一局按钮上面显示的倒计时剩余时间

    /**
     * Set true by the countdown's onFinish, so the dismiss handler can tell a timeout from a
     * manual close.
     */
    var isAutoEnd = false

    /**
     * Countdown length in seconds. The timer reads it when first created and the child uses it for
     * its initial button label, so a change after the timer exists does not alter the countdown.
     */
    var leftTime = 10

    // 1 成交
    var tradingCatch = 0

    companion object {
        @JvmStatic
        fun newInstance(data: FlipCardJCInfo, listener: ITwoBtnClick2Listener?): FlipCardResultV2Dialog {

            // The Bundle stays empty: data and listener live only in fields, so both must be set
            // here before the dialog is shown.
            val args = Bundle()
            val fragment = FlipCardResultV2Dialog()
            fragment.arguments = args
            fragment.data = data
            fragment.listener = listener
            return fragment
        }
    }

    private lateinit var data: FlipCardJCInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only clickState FALSE reports the left button; TRUE or NONE closes without a listener
        // call or game log.
        setOnDismissListening {
            if (clickState == ClickState.FALSE) {
                listener?.onClickLeftBtn(1, this)
                val message =
                    if (isAutoEnd) "超时自动放弃" else "点击关闭按钮 下次再来"
                val actionId = if (isAutoEnd) 22 else 21
                APPUtils.sendGameLog(actionId)
                LogUtil.dx("$_logTag：$message")
            }
        }
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child's first access builds successFragment, which reads data.rewards[0] and
        // tradingCatch, so data needs at least one reward and tradingCatch must already be set.
        childFragmentManager.beginTransaction()
            .replace(R.id.nx, successFragment)
            .commitAllowingStateLoss()
        // The empty listener makes the stub swallow taps until the fade-in ends and it is hidden.
        viewBinding.stub.setOnClickListener { }
        playAnimation(viewBinding)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // No dimming while the Lottie plays; the dim rises to 0.5 when the content fade starts.
        dialog.window?.setDimAmount(0f)
    }

    private fun playAnimation(binding: DialogFanpaiResultV2Binding) {
        val highLevel = data.highReward

        val name = if (highLevel) "flipGaoji" else "flipPutong" // 高级与普通
        val json = if (highLevel) "flip_gaoji.json" else "flip_putong.json"

        binding.lottie.imageAssetsFolder = name
        binding.lottie.setAnimation(json)
        binding.lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Removed first so the fade is chained once per playback.
                binding.lottie.removeAnimatorListener(this)
                binding.frContent.animate().alpha(1f).setDuration(500L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // 动画开始时黑幕透明度设为0.5
                            dialog?.window?.setDimAmount(0.5f)
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation) // 动画结束才显示倒计时 以免阻挡点击
                            writeLog("显示翻牌奖励结果")
                            hideView(binding.stub)
                            EventBus.getDefault().post(MsgEvent.obtain(1014))
                            // Without a listener no countdown runs, and the child shows a fixed
                            // label instead.
                            if (listener != null) {
                                timer.start()
                            }
                        }
                    }).start()
            }
        })
        binding.lottie.playAnimation()
    }

    private val successFragment by lazy {
        FlipCardSuccessFragment.newInstance(data.rewards[0], tradingCatch)
    }

    enum class ClickState {
        NONE,
        TRUE,
        FALSE
    }

    /**
     * Example: leftTime 10 gives a 10000 ms timer ticking every 1000 ms.
     */
    private val timer: TimeCount by lazy {
        TimeCount(leftTime * 1000L, 1000L)
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            buttonLeftTime = 0L
            isAutoEnd = true
            // A TRUE left by the play-again click survives the timeout, so the dismiss handler
            // then stays silent.
            if (clickState == ClickState.NONE) {
                clickState = ClickState.FALSE
            }
            dismissAllowingStateLoss()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 9400 ms left shows 9s.
            val leftSec = millisUntilFinished / 1000L
            (successFragment.viewBinding as FrFlipCardSuccessBinding).positive.text = "再来一局 ${leftSec}s"
            buttonLeftTime = leftSec
        }
    }
}
