/*
 * Shows a dialog whose title is a given name followed by a fixed rules suffix and whose body is a
 * scrollable text. newInstance stores both strings, onCreate sets the cancel flag and style, and
 * onViewCreated fills the body.
 */
package com.talrera.module.coin.buycoin

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogAlipayTipsBinding
import com.talrera.wawaji.R

class AlipayTipsDialog : CompatDialogK<DialogAlipayTipsBinding>() {
    private lateinit var dialogTitle: String
    private lateinit var alipayText: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCancel = true
        setStyle(STYLE_NO_TITLE, R.style.i8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ScrollingMovementMethod lets long text scroll inside the TextView instead of being cut
        // off.
        viewBinding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        viewBinding.tvContent.text = alipayText
    }

    /**
     * The base class reads the title through this method; the result is dialogTitle followed by
     * "活动规则" (activity rules).
     */
    override fun getSf_msg_title(): String = "$dialogTitle" + "活动规则"

    companion object {
        @JvmStatic
        fun newInstance(title: String, alipayText: String): AlipayTipsDialog {
            val args = Bundle()
            val fragment = AlipayTipsDialog()
            fragment.arguments = args
            fragment.dialogTitle = title
            fragment.alipayText = alipayText
            return fragment
        }
    }
}
