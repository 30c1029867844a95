/*
 * Plays the celebration after a successful merge, showing the merged doll's name and image.
 * onViewCreated starts a Lottie animation. When it ends, the doll image fades in over 360 ms, and
 * once that fade passes 0.2 the background, name and confirm button fade in together over 320 ms.
 * When that set ends, an animation starts on ivAnimGuang and the confirm button is enabled, so the
 * button does nothing until the whole sequence has run. The name and image come from newInstance
 * and must be set before the view is created.
 */
package com.talrera.module.chipCompose

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.util.LogUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogComposeSuccessBinding

/**
 * @description描述 合成成功弹窗
 */
class ComposeSuccessDialog : CompatDialogK<DialogComposeSuccessBinding>() {

    private lateinit var dollName: String
    private lateinit var dollImg: String

    private fun onSureClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button stays disabled until the last fade ends, so a tap cannot close the dialog
        // partway through the sequence.
        viewBinding.tvSure.isEnabled = false
        viewBinding.tvDollName.text = "恭喜！宝贝已合成～\n$dollName"
        ImageUtil.loadInto(requireContext(), dollImg, viewBinding.civImg)
        viewBinding.lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Removing the listener means the follow-up chain runs at most once, even if the
                // Lottie animation ends again.
                viewBinding.lottieView.removeAnimatorListener(this)
                // Local to this callback, so the flag starts false for the one chain it guards.
                var isAnimatorDone = false
                viewBinding.civImg.animate().alpha(0.0F).alpha(1.0F).setUpdateListener {
                    val alpha = it.animatedValue as Float
                    LogUtil.d("透明度展示:$alpha")
                    // A lower bound is used instead of an exact value or a narrow window because
                    // frames land on arbitrary values and a slow frame can skip a window.
                    // isAnimatorDone keeps the 320 ms set from starting twice as later frames pass.
                    if (alpha > 0.2F) {
                        if (isAnimatorDone) return@setUpdateListener
                        isAnimatorDone = true
                        val animatorSet = AnimatorSet()
                        val animator2 = ObjectAnimator.ofFloat(viewBinding.base,
                            View.ALPHA, 0.0F, 1.0F)
                        val animator3 = ObjectAnimator.ofFloat(viewBinding.tvSure, View.ALPHA, 0.0F, 1.0F)
                        val animator4 = ObjectAnimator.ofFloat(viewBinding.tvDollName, View.ALPHA, 0.0F, 1.0F)
                        // All three views fade from 0 to 1 at the same time over the 320 ms set
                        // below.
                        animatorSet.playTogether(animator2, animator3, animator4)
                        animatorSet.duration = 320L
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // This runs only after all three fades have finished, and enabling
                                // the button here is what lets onSureClick close the dialog.
                                viewBinding.ivAnimGuang.startAnimation()
                                viewBinding.tvSure.isEnabled = true
                            }
                        })
                        animatorSet.start()
                    }
                }.setDuration(360L).start()
            }
        })
        viewBinding.lottieView.playAnimation()
        viewBinding.tvSure.setOnClickListener { v ->
            onSureClick(v)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(dollName: String, dollImg: String): ComposeSuccessDialog =
            ComposeSuccessDialog().also {
                val args = Bundle()
                it.arguments = args
                // Both values are stored in fields while the arguments bundle stays empty.
                it.dollName = dollName
                it.dollImg = dollImg
            }
    }
}
