/*
 * Two-button tip dialog that forwards each button tap to an ITwoBtnClick2Listener with a fixed
 * code, reports an analytics click and closes itself.
 */
package com.talrera.view.dialog

import android.os.Bundle
import android.view.View
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener
import com.talrera.voicebroadcast.databinding.DialogOutRoomTipBinding

class OutRoomTipDialog : CompatDialogK<DialogOutRoomTipBinding>(){
    /**
     * These codes are passed as the first argument to the listener so callers can tell the left
     * button from the right one.
     */
    val DIALOG_OUT_ROOM = 111
    val DIALOG_CATCH_AGAIN = 222

    /**
     * Held only in this field, set by newInstance; when it is null, taps still report the click
     * and dismiss the dialog.
     */
    private var listener: ITwoBtnClick2Listener? = null
    companion object {
        @JvmStatic
        fun newInstance(listener:ITwoBtnClick2Listener) =
            OutRoomTipDialog().apply {
                arguments = Bundle()
                this.listener = listener
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.spLeft.setOnClickListener {
            listener?.onClickLeftBtn(DIALOG_OUT_ROOM,this )
            APPUtils.hitPointClick(this, sf_msg_title, "", "close")
            dismissAllowingStateLoss()
        }
        binding.spRight.setOnClickListener {
            listener?.onClickRightBtn(DIALOG_CATCH_AGAIN,this )
            APPUtils.hitPointClick(this, sf_msg_title, "", "close")
            dismissAllowingStateLoss()
        }
    }

    override fun getSf_msg_title(): String {
        return "再试一次吧！"
    }


}
