/*
 * Shows the discount rule text from the account's switch data in a scrollable message view and
 * closes when confirmed. Each close first records a click tagged with the dialog title.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogDiscountRuleBinding

class DiscountRuleDialog: CompatDialogK<DialogDiscountRuleBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the TextView scroll long rule text by itself.
        viewBinding.message.movementMethod = ScrollingMovementMethod.getInstance()
        viewBinding.message.text = App.myAccount.data.switchData.discountsDesc

        viewBinding.sure.setOnClickListener {
            // The click is logged before dismissal; dismissAllowingStateLoss does not throw after
            // state was saved.
            APPUtils.hitPointClick(this, getSf_msg_title(), "", "close")
            dismissAllowingStateLoss()
        }
        
    }

    override fun getSf_msg_title(): String {
        return "随机立减说明"
    }

    companion object {
        @JvmStatic
        fun newInstance(): DiscountRuleDialog {

            val args = Bundle()

            val fragment = DiscountRuleDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
