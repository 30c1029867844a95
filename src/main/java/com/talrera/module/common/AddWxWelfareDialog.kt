/*
 * Shows a single tappable image whose picture and target link both come from an
 * AdServiceInfo.AdServiceInnerInfo. newInstance assigns info directly, and onCreate applies a
 * no-title style before the dialog window exists. onViewCreated loads info.adImage and makes a tap
 * open info.link and close the dialog.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.talrera.bean.main.AdServiceInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogAddWxWelfareBinding
import com.talrera.wawaji.R

import kotlin.jvm.JvmStatic

class AddWxWelfareDialog : CompatDialogK<DialogAddWxWelfareBinding>() {

    /**
     * Public and lateinit, and not stored in the arguments Bundle. Reading it before newInstance
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var info: AdServiceInfo.AdServiceInnerInfo

    companion object {
        @JvmStatic
        fun newInstance(info: AdServiceInfo.AdServiceInnerInfo): AddWxWelfareDialog {
            val args = Bundle()

            val fragment = AddWxWelfareDialog()
            fragment.info = info
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageUtil.loadInto(requireActivity(), info.adImage, viewBinding.ivPic)
        viewBinding.ivPic.setOnClickListener {
            APPUtils.jumpUrl(requireActivity(), info.link)
            dismissAllowingStateLoss()
        }
    }
}
