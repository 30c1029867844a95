/*
 * Shows a lottery prize result dialog whose card drops in, flips from its back face to its front,
 * and then reveals the prize details. newInstance stores the result info, and onViewCreated loads
 * images, disables the buttons, wires the clicks and starts the entrance animation. When the whole
 * animation ends, showResult fills in the labels, re-enables the buttons, posts an EventBus event
 * and starts a countdown. The countdown relabels tvOk every second and, when it runs out,
 * dismisses the dialog through the same left-button path that the close button uses. onDestroy
 * cancels that countdown.
 */
package com.talrera.module.fanshang

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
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
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener
import com.talrera.voicebroadcast.databinding.FrFanshangAnimationBinding
import de.greenrobot.event.EventBus

class FanShangResultFragment : CompatDialogK<FrFanshangAnimationBinding>() {

    /**
     * Assigned only in newInstance, and read by onViewCreated, showResult and the share handler,
     * so it must be set before the view is created.
     */
    private lateinit var lotteryResultInfo: LotteryResultInfo
    /**
     * When above zero, ivBaojia is shown and later made opaque after the flip; it stays zero
     * unless the caller sets it.
     */
    var tradingCatch = 0
    /**
     * Gets onClickLeftBtn on close, timeout or a non-share left button, and onClickRightBtn from
     * tvOk, which does not dismiss the dialog.
     */
    var listener: ITwoBtnClick2Listener? = null

    /** 倒计时，单位秒 */
    var leftTime = 10
    /**
     * Stays null until the entrance animation finishes and showResult creates it.
     */
    private var timer: TimeCount? = null

    companion object {

        /** 创建结果对话框 */
        @JvmStatic
        fun newInstance(lotteryResultInfo: LotteryResultInfo): FanShangResultFragment {
            // The bundle stays empty; the result info is held only in the field.
            val args = Bundle()
            val fragment = FanShangResultFragment()
            fragment.arguments = args
            fragment.lotteryResultInfo = lotteryResultInfo
            return fragment
        }
    }


    private fun dismissWithLeftClick() {
        // The listener is notified first, with index 0, and the dialog is dismissed afterwards.
        listener?.onClickLeftBtn(0, this)
        dismissAllowingStateLoss()
    }


    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val viewBind = viewBinding


        // playEntranceAnimation still zeroes ivBaojia's alpha, so it becomes visible only once the
        // flip ends.
        if (tradingCatch > 0) {
            showView(viewBind.ivBaojia)
        }


        val bgImg = lotteryResultInfo.bgImg
        // A null or empty background leaves ivShang as the layout defines it.
        if (!bgImg.isNullOrEmpty()) {
            ImageUtil.loadInto(this@FanShangResultFragment, lotteryResultInfo.bgImg, viewBind.ivShang)
        }


        // All three buttons stay disabled during the animation so nothing can fire early;
        // showResult re-enables them.
        viewBind.ivClose.isEnabled = false
        viewBind.tvOk.isEnabled = false
        viewBind.spLeft.isEnabled = false

        // A zero countdown falls back to 10, which the timer then runs as 10000 ms.
        if (leftTime == 0) {
            leftTime = 10
        }

        // A failed load leaves ivImg unset here, and the share handler attaches a custom icon only
        // when ivImg has a drawable.
        ImageUtil.loadOnly(this, lotteryResultInfo.dollImg, object : ImageUtil.DownOnlyListener {
            override fun success(bitmap: Bitmap?) {
                viewBind.ivImg.setImageBitmap(bitmap)
            }

            override fun failed() {
            }
        })


        viewBind.spLeft.setOnClickListener { v1 ->
            onShareClick(viewBind, this@FanShangResultFragment, v1)
        }

        viewBind.tvOk.setOnClickListener { onRightBtnClick(this@FanShangResultFragment, it) }
        viewBind.ivClose.setOnClickListener { onCloseClick(this@FanShangResultFragment, it) }


        playEntranceAnimation()
    }

    private fun onShareClick(
        viewBind: FrFanshangAnimationBinding,
        dialog: FanShangResultFragment,
        view: View?
    ) {
        // The left button's role is chosen by its label. showResult sets the share label only for
        // a non-empty gameRecordId outside the Hw package, and any other label makes the button
        // act like close.
        if (TextUtils.equals(viewBind.spLeft.text, "分享炫耀")) {
            APPUtils.shareSuccess(dialog.lotteryResultInfo.gameRecordId)
            val webShareParam = WebShareParam()
            webShareParam.title = "娃娃机新玩法"
            webShareParam.content = "一番赏上线啦！抓娃娃有机会开出幸运大奖！"
            // The format arguments fill the share link in order: user id, doll id, game record id,
            // the current Unix time in seconds, and the platform name.
            webShareParam.linkurl = String.format(
                AppConfig.H5_SHARE_FANSHANG,
                Account.curUid(),
                dialog.lotteryResultInfo.dollId,
                dialog.lotteryResultInfo.gameRecordId,
                System.currentTimeMillis() / 1000,
                "Android"
            )
            val shareDialog = ShareDialog.newInstance(dialog.context, webShareParam, false)
            shareDialog.setDollId(dialog.lotteryResultInfo.dollId)
            val drawable = viewBind.ivImg.drawable
            if (drawable != null) {
                // The drawable is cast to BitmapDrawable so that its bitmap can serve as the share
                // icon.
                shareDialog.setCustomIcon((drawable as BitmapDrawable).bitmap)
            }
            shareDialog.showAllowingLoss(dialog.activity?.supportFragmentManager, null)
        } else {
            dialog.dismissWithLeftClick()
        }
    }

    private fun onRightBtnClick(dialog: FanShangResultFragment, view: View?) {
        // The countdown keeps running after this click, so the dialog can still dismiss itself on
        // timeout.
        dialog.listener?.onClickRightBtn(0, dialog)
    }

    private fun onCloseClick(dialog: FanShangResultFragment, view: View?) {
        dialog.dismissWithLeftClick()
    }

    private fun showResult() {
        val binding = viewBinding
        // The layout params are edited in place and then reassigned below, so that the new bias
        // takes effect.
        val btnLayoutParams = binding.ctvShang.layoutParams as ConstraintLayout.LayoutParams

        val ctvShang = binding.ctvShang.apply {
            setLeftText(lotteryResultInfo.loRewName)
        }

        // The "Last" and "First" rewards are centred with bias 0.5, while every other name gets a
        // different text colour and bias 0.35.
        when (lotteryResultInfo.loRewName) {
            "Last" -> {
                binding.ctvShang.setTextColor(0xFF161723.toInt())
                btnLayoutParams.horizontalBias = 0.5f
            }

            "First" -> {
                binding.ctvShang.setTextColor(0xFF161723.toInt())
                btnLayoutParams.horizontalBias = 0.5f
            }

            else -> {
                binding.ctvShang.setTextColor(0xFFFFFFFF.toInt())
                btnLayoutParams.horizontalBias = 0.35f
            }
        }

        ctvShang.layoutParams = btnLayoutParams

        binding.tvTitle.text = "恭喜获得"
        binding.title.text = "${lotteryResultInfo.loRewName}赏：${lotteryResultInfo.dollName}"
        if (!TextUtils.isEmpty(lotteryResultInfo.gameRecordId) && !Account.isHwPackage()) {
            binding.spLeft.text = "分享炫耀"
        } else {
            binding.spLeft.text = "下次再战"
        }


        binding.spLeft.setEnabled(true)
        binding.ivClose.setEnabled(true)
        binding.tvOk.setEnabled(true)

        // Lets EventBus subscribers know that the result is now showing.
        EventBus.getDefault().post(MsgEvent.obtain(2104))
        // For example, leftTime 10 gives a 10000 ms countdown that ticks every 1000 ms.
        timer = TimeCount(leftTime * 1000L, 1000).apply { start() }
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from calling dismiss after the fragment is gone.
        timer?.cancel()
        super.onDestroy()
    }

    private fun playEntranceAnimation() {
        val binding = viewBinding
        // Camera distance scales with density to keep the flip's perspective similar across
        // screens; density 3 gives 24000.
        binding.cardContainer.setCameraDistance(resources.displayMetrics.density * 8000f)

        val screenHeight = resources.displayMetrics.heightPixels.toFloat()

        // The back face is shown first, and onRotationUpdate swaps it for the front mid-flip.
        binding.base.setVisibility(View.GONE)
        binding.baseBack.setVisibility(View.VISIBLE)

        val hiddenViews = arrayOf(
            binding.tvTitle,
            binding.ivImg,
            binding.title,
            binding.msg,
            binding.spLeft,
            binding.tvOk,
            binding.ivShang,
            binding.ctvShang,
            binding.ivBaojia
        )
        // ivClose is not in this list, so it keeps its alpha while everything else starts
        // invisible.
        for (view in hiddenViews) {
            view.setAlpha(0f)
        }

        binding.cardContainer.apply {
            alpha = 1f
            scaleX = 0.1f
            scaleY = 0.1f
            // These starting values match the first keyframes of dropAnim, so the card does not
            // jump when the animation starts.
            translationY = screenHeight * 0.6f
            rotationY = 180f
            rotationX = -15f
        }

        val cardAnimSet = AnimatorSet()
        val dropAnim = AnimatorSet()
        // The card overshoots to scale 1.2 and rises 50 px above its rest position before settling
        // at scale 1.0 and offset 0.
        dropAnim.playTogether(
            ObjectAnimator.ofFloat(binding.cardContainer, "scaleX", 0.1f, 1.2f, 1.0f).apply {
                this.interpolator = AccelerateDecelerateInterpolator()
            },
            ObjectAnimator.ofFloat(binding.cardContainer, "scaleY", 0.1f, 1.2f, 1.0f).apply {
                this.interpolator = AccelerateDecelerateInterpolator()
            },
            ObjectAnimator.ofFloat(binding.cardContainer, "translationY", screenHeight * 0.6f, -50f, 0f).apply {
                this.interpolator = AccelerateDecelerateInterpolator()
            },
            ObjectAnimator.ofFloat(binding.cardContainer, "rotationX", -15f, 5f, 0f) // 加入 X 轴的微小旋转
        )
        dropAnim.duration = 500

        // 步骤2: 绕Y轴旋转
        val rotateAnim = ObjectAnimator.ofFloat(binding.cardContainer, "rotationY", 180f, 360f)
        rotateAnim.duration = 200
        // This delay is added after dropAnim has already ended, giving a timeline of 500 ms drop,
        // 500 ms pause, 200 ms flip and 300 ms fade, or 1500 ms in all.
        rotateAnim.startDelay = 500
        rotateAnim.interpolator = AccelerateDecelerateInterpolator()

        rotateAnim.addUpdateListener { animation ->
            onRotationUpdate(binding, animation)
        }

        val contentShowAnim = AnimatorSet()
        contentShowAnim.play(rotateAnim)

        val contentFadeInAnim = AnimatorSet()
        contentFadeInAnim.playTogether(
            ObjectAnimator.ofFloat(binding.ivImg, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.title, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.msg, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.ivShang, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(binding.ctvShang, "alpha", 0f, 1f)
        )
        contentFadeInAnim.duration = 300

        cardAnimSet.playSequentially(dropAnim, contentShowAnim, contentFadeInAnim)

        // 动画结束监听
        cardAnimSet.addListener(object : AnimatorListenerAdapter() {
            // The result is filled in and the glow view started only after the final fade
            // finishes.
            override fun onAnimationEnd(animation: Animator) {
                showResult()
                binding.ivAnimGuang.startAnimation()
            }
        })

        contentShowAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The buttons turn opaque right after the flip but stay disabled until showResult
                // runs.
                binding.tvTitle.setAlpha(1f)
                binding.spLeft.setAlpha(1f)
                binding.tvOk.setAlpha(1f)
                binding.ivClose.setAlpha(1f)
                if (tradingCatch > 0 ) {
                    binding.ivBaojia.setAlpha(1f)
                }
            }
        })

        cardAnimSet.start()
    }

    // 旋转过 270 度后由背面切换为正面
    private fun onRotationUpdate(binding: FrFanshangAnimationBinding, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // The rotation goes from 180 to 360 degrees, and at 270 the card is edge-on, which hides
        // the swap. The GONE check makes the swap happen only once.
        if (value >= 270f && binding.base.getVisibility() == View.GONE) {
            binding.base.setVisibility(View.VISIBLE)
            binding.baseBack.setVisibility(View.GONE)
        }
    }


    /**
     * Declared inner so it can reach viewBinding and dismissWithLeftClick.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds down, so 9999 ms shows as 9s.
            val time = millisUntilFinished / 1000
            viewBinding.tvOk.text = "继续抓赏 ${time}s"
        }

        override fun onFinish() {
            // A timeout takes the same path as the close button.
            dismissWithLeftClick()
        }
    }

}
