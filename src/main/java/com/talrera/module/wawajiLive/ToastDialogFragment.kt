/*
 * Shows a loading message that closes itself after 15 seconds, or sooner when an EventBus MsgEvent
 * with what 2001, 2009 or 2016 arrives. It registers on the bus in onViewCreated and unregisters
 * in onDestroyView, which also drops the pending timeout so it cannot fire after the view is gone.
 */
package com.talrera.module.wawajiLive

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogToastBinding
import de.greenrobot.event.EventBus

/**
 * 展示加载中进度窗
 */
class ToastDialogFragment : CompatDialogK<DialogToastBinding>() {
    private var message = "订单创建中，请稍等..."
    private val dismissDelay = 15 * 1000L
    /**
     * Bound to the creating thread's looper; myLooper() is null on a thread without one, so the
     * fragment must be created on a looper thread such as the main one.
     */
    private val handler = Handler(Looper.myLooper()!!)
    private val dismissTask = Runnable { dismissSelf(this) }

    private fun cancelAndDismiss() {
        // Clears the pending timeout before dismissing, so dismissTask does not run afterwards.
        handler.removeCallbacksAndMessages(null)
        dismissAllowingStateLoss()
    }

    private fun dismissSelf(fragment: ToastDialogFragment) {
        fragment.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun onEventMainThread(event: MsgEvent) {
        when (event.what) {
            2001 -> cancelAndDismiss()
            2009 -> cancelAndDismiss()
            2016 -> cancelAndDismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            tvToast.text = message
            EventBus.getDefault().register(this@ToastDialogFragment)

            handler.postDelayed(dismissTask, dismissDelay)
        }
    }

    /**
     * Writes to the binding, so call it only once the view exists.
     */
    fun showContent(content: String) {
        message = content
        viewBinding.tvToast.text = message
    }


    companion object {
        @JvmStatic
        fun newInstance(): ToastDialogFragment {
            val args = Bundle()

            val fragment = ToastDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
