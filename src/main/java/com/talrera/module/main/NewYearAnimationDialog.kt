/*
 * Shows an animated GIF dialog that closes itself after the animation has played once. On view
 * creation it writes false to MMKV under a key built from "newyear", the current user id and the
 * formatted current time. It then loads R.drawable.tx into ivNewYear as a GIF through Glide. When
 * the GIF is ready, the listener limits it to one loop, adds up the frame delays and posts a
 * delayed NEW_YEAR message to the inner handler, which dismisses the dialog. A failed load
 * dismisses it at once.
 */
package com.talrera.module.main

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talrera.bean.account.Account
import com.talrera.module.base.CompatDialogK
import com.talrera.util.LogUtil
import com.talrera.util.TransitionTime
import com.talrera.voicebroadcast.databinding.DialogHappyNewYearBinding
import com.talrera.wawaji.R
import com.tencent.mmkv.MMKV

class NewYearAnimationDialog : CompatDialogK<DialogHappyNewYearBinding>() {

    /**
     * The no-argument Handler binds to the looper of the thread creating the dialog, and
     * dismissAllowingStateLoss runs there.
     */
    private val handler = MyHandler()

    companion object {
        const val NEW_YEAR = 1
        @JvmStatic
        fun newInstance(): NewYearAnimationDialog {
            val args = Bundle()
            val fragment = NewYearAnimationDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getSf_msg_title() = "新年前缀动画"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chinaFormartTime: String = TransitionTime.formartTime(System.currentTimeMillis())
        // Because the key includes the user id and the TransitionTime.formartTime output, each
        // user gets a separate flag per formatted time value.
        MMKV.defaultMMKV()?.encode("newyear" + Account.curUid() + chinaFormartTime, false)

        viewBinding.ivNewYear.let {
            val requestListener = object : RequestListener<GifDrawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                    LogUtil.d("加载gif出错" + e?.message)
                    // Closes the dialog as soon as loading fails; returning false lets Glide
                    // continue its normal failure handling.
                    dismissAllowingStateLoss()
                    return false
                }

                override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    LogUtil.d("加载gif成功")
                    try {
                        // 通过反射取出各帧时长之和，播放一遍后关闭
                        val gifStateField = GifDrawable::class.java.getDeclaredField("a")
                        gifStateField.isAccessible = true
                        // The chain reads the GifDrawable field named a, then
                        // GifState.frameLoader, then GifFrameLoader.gifDecoder; getDelay(i) on
                        // that decoder gives frame i's delay. Example: delays 100, 100 and 200
                        // give a 400 ms wait.
                        val gifFrameLoaderField = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState").getDeclaredField("frameLoader")
                        gifFrameLoaderField.isAccessible = true
                        val gifDecoderField = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader").getDeclaredField("gifDecoder")
                        gifDecoderField.isAccessible = true
                        val gifDecoder: Any? = gifDecoderField[gifFrameLoaderField[gifStateField[resource]]]
                        val getDelayMethod = GifDecoder::class.java.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
                        getDelayMethod.isAccessible = true
                        // One loop makes the animation end at about the time the summed delay
                        // fires the message.
                        resource.setLoopCount(1)
                        var sumDuration = 0
                        for (i in 0 until resource.frameCount) {
                            sumDuration += getDelayMethod(gifDecoder, i) as Int
                        }
                        handler.sendEmptyMessageDelayed(NEW_YEAR, sumDuration.toLong())
                    } catch (e: Exception) {
                        LogUtil.d("加载gif出错" + e.message)
                        e.printStackTrace()
                        // If any reflective lookup or call throws, the dialog is dismissed at once
                        // rather than left open.
                        handler.sendEmptyMessage(NEW_YEAR)

                    }

                    // Returning false lets Glide set the drawable on the image view itself.
                    return false
                }
            }
            Glide.with(this).asGif().load(R.drawable.tx).listener(requestListener).into(it)
        }
    }

    /**
     * Only NEW_YEAR is handled; any other message code is ignored.
     */
    private inner class MyHandler : Handler() {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                NEW_YEAR -> dismissAllowingStateLoss()
            }
        }
    }
}
