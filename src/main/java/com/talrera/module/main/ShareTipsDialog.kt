/*
 * Shows a tip whose text is the R.string.mx resource filled with 分享 or 上传, picked by the from
 * value that newInstance sets. The OK button closes the dialog.
 */
package com.talrera.module.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogShareTipsBinding
import com.talrera.wawaji.R

class ShareTipsDialog : CompatDialogK<DialogShareTipsBinding>() {

    companion object {

        /**
         * @param from 默认0: 分享，其他: 上传
         */
        @JvmStatic
        fun newInstance(from: Int = 0): ShareTipsDialog {
            val args = Bundle()
            val fragment = ShareTipsDialog()
            fragment.arguments = args
            fragment.from = from
            return fragment
        }
    }

    /**
     * 0, the default, picks 分享 in onViewCreated. Any other value picks 上传.
     */
    private var from = 0

    @SuppressLint("StringFormatMatches")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            val xieyiText: String = getString(R.string.mx, if (from == 0) "分享" else "上传")
            tvXieyi.text = String.format(xieyiText)

            btnOk.setOnClickListener {
                // Dismissing with state loss allowed means a tap that arrives after the host has
                // saved its state does not throw.
                dismissAllowingStateLoss()
            }
        }
    }
}
