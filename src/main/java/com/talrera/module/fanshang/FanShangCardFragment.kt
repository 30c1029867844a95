/*
 * Shows a prize reveal dialog in which a covering layer hides the reward until it is uncovered,
 * then offers to close or share. newInstance stores the lottery result in a field. onViewCreated
 * loads the images, disables the close button and starts a countdown. Touching the cover, tapping
 * the button while the countdown is showing, or the countdown ending each call
 * playRevealAnimation. That method fades the prize in and the cover out, cancels the timer, then
 * fills in the reward text and switches the button to close or share.
 */
package com.talrera.module.fanshang

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrera.bean.account.Account
import com.talrera.bean.main.WebShareParam
import com.talrera.bean.other.LotteryResultInfo
import com.talrera.compose.bean.MsgEvent
import com.talrera.module.app.AppConfig
import com.talrera.module.base.CompatDialogK
import com.talrera.module.inviteqrcode.ShareDialog
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrFanshangAnimationBinding

import de.greenrobot.event.EventBus

class FanShangCardFragment : CompatDialogK<FrFanshangAnimationBinding>() {

    /**
     * Set only by newInstance and read in onViewCreated and after the animation, so it must be
     * assigned before the view is created or any read throws.
     */
    private lateinit var lotteryResultInfo: LotteryResultInfo
    /**
     * Kept as a field so the reveal animation can cancel it when it starts.
     */
    private var timeCount: TimeCount? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a binding nothing is set up, including the timer.
        val viewBinding = viewBinding ?: return

        if (!lotteryResultInfo.bgImg.isNullOrEmpty()) {
            ImageUtil.loadInto(this, lotteryResultInfo.bgImg, viewBinding.ivShang)
        }
        // Stays disabled until the reveal animation ends and re-enables it.
        viewBinding.ivClose.isEnabled = false
        // Runs ten seconds with one-second ticks, then onFinish triggers the reveal automatically.
        timeCount = TimeCount(10000, 1000)
        timeCount?.start()

        // Loaded as a bitmap because the share branch later casts this view's drawable to
        // BitmapDrawable to reuse it as the share icon; on failure the view is left unchanged.
        ImageUtil.loadOnly(this, lotteryResultInfo.dollImg, object : ImageUtil.DownOnlyListener {
            override fun success(bitmap: Bitmap?) {
                viewBinding.ivImg.setImageBitmap(bitmap)
            }

            override fun failed() {
            }
        })
        // Android calls a touch listener only on an enabled view, so disabling it stops repeat
        // triggers; returning false leaves the event unconsumed.
        viewBinding.ivDecoration.setOnTouchListener { _, _ ->
            playRevealAnimation()
            viewBinding.ivDecoration.isEnabled = false
            false
        }

        viewBinding.tvOk.setOnClickListener {
            // The countdown prefix from onTick stays on the button until the reveal replaces the
            // text, so a match means the card is still covered.
            if (viewBinding.tvOk.text.contains("全部刮开")) {
                viewBinding.tvOk.isEnabled = false
                playRevealAnimation()
            } else if (TextUtils.isEmpty(lotteryResultInfo.gameRecordId) || Account.isHwPackage()) {
                dismissAllowingStateLoss()
            } else {
                // The link is built from user id, doll id, record id, Unix seconds and platform,
                // in the order the format string's placeholders expect.
                APPUtils.shareSuccess(lotteryResultInfo.gameRecordId)
                WebShareParam().apply {
                    title = "娃娃机新玩法"
                    content = "一番赏上线啦！抓娃娃有机会开出幸运大奖！"
                    linkurl =
                        String.format(
                            AppConfig.H5_SHARE_FANSHANG,
                            Account.curUid(),
                            lotteryResultInfo.dollId,
                            lotteryResultInfo.gameRecordId,
                            System.currentTimeMillis() / 1000,
                            "Android"
                        )
                }.let { webShareParam ->
                    ShareDialog.newInstance(context, webShareParam, false).apply {
                        setDollId(lotteryResultInfo.dollId)
                        // Sets the share icon only when the prize image loaded, since the drawable
                        // is null otherwise.
                        viewBinding.ivImg.drawable?.let {
                            setCustomIcon((it as BitmapDrawable).bitmap)
                        }
                    }.showAllowingLoss(childFragmentManager, null)
                }
            }
        }
    }

    /**
     * 定义一个倒计时的内部类
     */
    private inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, e.g. 7400 ms left shows as 7.
            val time = millisUntilFinished / 1000
            // Uses ?. so ticks after the view is gone change nothing.
            viewBinding?.title?.text = "动动小手在刮奖区域刮出惊喜吧\n${time}s后系统自动刮开"
            viewBinding?.tvOk?.text = "全部刮开 ${time}s"
        }

        override fun onFinish() {
            playRevealAnimation()
        }

    }

    /**
     * Any of the three triggers can call this, so both tap targets are disabled first to avoid
     * starting the animation twice.
     */
    private fun playRevealAnimation() {
        val viewBinding = viewBinding ?: return
        viewBinding.tvOk.isEnabled = false
        viewBinding.ivDecoration.isEnabled = false
        val alphaAnimator =
            ObjectAnimator.ofFloat(viewBinding.ivShang, "alpha", 0f, 1f)

        val ctvAnimator =
            ObjectAnimator.ofFloat(viewBinding.ctvShang, "alpha", 0f, 1f)

        val alphaDisappearAnimator =
            ObjectAnimator.ofFloat(viewBinding.ivDecoration, "alpha", 1f, 0f)

        val alphaCloseAnimator =
            ObjectAnimator.ofFloat(viewBinding.ivClose, "alpha", 0f, 1f)

        // 创建 AnimatorSet 并设置动画集合
        val animatorSet = AnimatorSet().apply {
            // All four fades share this one-second linear timing.
            duration = 1000
            interpolator = LinearInterpolator()
            // 同时播放所有动画
            playTogether(alphaAnimator, ctvAnimator, alphaDisappearAnimator, alphaCloseAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    val layoutParams =
                        viewBinding.ctvShang.layoutParams as ConstraintLayout.LayoutParams
                    viewBinding.ctvShang.setLeftText(lotteryResultInfo.loRewName)
                    // "First" and "Last" get dark text centred; any other name gets white text
                    // (-1) with bias 0.35, e.g. a name like "A".
                    if (lotteryResultInfo.loRewName == "First") {
                        viewBinding.ctvShang.setTextColor(0xFF161723.toInt())
                        layoutParams.horizontalBias = 0.5f
                    } else if (lotteryResultInfo.loRewName == "Last") {
                        viewBinding.ctvShang.setTextColor(0xFF161723.toInt())
                        layoutParams.horizontalBias = 0.5f
                    } else {
                        viewBinding.ctvShang.setTextColor(-1)
                        layoutParams.horizontalBias = 0.35f
                    }
                    // Reassigning the params applies the changed bias; mutating them alone does
                    // not trigger a new layout.
                    viewBinding.ctvShang.layoutParams = layoutParams
                    viewBinding.tvTitle.text = "恭喜获得"
                    viewBinding.title.text =
                        "${lotteryResultInfo.loRewName}赏：${lotteryResultInfo.dollName}"

                    if (TextUtils.isEmpty(lotteryResultInfo.gameRecordId) || Account.isHwPackage()) {
                        viewBinding.tvOk.text = "开心收下"
                    } else {
                        viewBinding.tvOk.text = "分享炫耀"
                    }
                    viewBinding.ivAnimGuang.startAnimation()
                    viewBinding.ivClose.isEnabled = true
                    // Posts event code 2104 to EventBus subscribers once the reveal finishes.
                    EventBus.getDefault().post(MsgEvent.obtain(2104))
                    viewBinding.tvOk.isEnabled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // Cancelling here stops later ticks from overwriting the title and button
                    // text.
                    timeCount?.cancel()
                    viewBinding.title.text = "正在刮奖中\n请稍后..."
                }
            })
        }
        // 开始播放动画
        animatorSet.start()
    }

    companion object {
        @JvmStatic
        fun newInstance(lotteryResultInfo: LotteryResultInfo): FanShangCardFragment {
            val args = Bundle()
            val fragment = FanShangCardFragment()
            // The bundle is empty; the result lives only in the field.
            fragment.arguments = args
            fragment.lotteryResultInfo = lotteryResultInfo
            return fragment
        }
    }
}
