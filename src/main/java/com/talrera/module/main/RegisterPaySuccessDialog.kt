/*
 * Confirms a successful purchase of the registration package. It shows the total coins the package
 * gave and offers a button to the live room for the package's doll and room. The package is kept
 * on the instance by newInstance rather than in the arguments Bundle. The go button closes this
 * dialog and the RegisterPurchaseDialog that hosts it.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View

import com.talrera.bean.im.RegisterPackage
import com.talrera.bean.other.WaWaListInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.voicebroadcast.databinding.DialogRegisterPaySuccessBinding

class RegisterPaySuccessDialog : CompatDialogK<DialogRegisterPaySuccessBinding>() {

    companion object {
        fun newInstance(info: RegisterPackage): RegisterPaySuccessDialog {

            val args = Bundle()
            val fragment = RegisterPaySuccessDialog()

            fragment.arguments = args
            // The package goes straight onto the field; the Bundle stays empty, so newInstance is
            // the only place registerPackage is supplied.
            fragment.registerPackage = info
            return fragment
        }
    }

    private lateinit var registerPackage: RegisterPackage

    private fun goToLiveRoom(view: View) {
        // The live room opens only when both ids are non-empty; either way, both dialogs are
        // dismissed below.
        if (registerPackage.dollId.isNotEmpty() && registerPackage.roomId.isNotEmpty()) {
            val info = WaWaListInfo()
            info.roomId = registerPackage.roomId
            info.dollId = registerPackage.dollId.toInt()
            info.fromType = 1
            WaWaLiveRoomActivity.start(context, info)
        }
        // The cast on the next line relies on this dialog being shown through
        // RegisterPurchaseDialog's childFragmentManager, as its onPayDone does.
        dismissAllowingStateLoss()
        (parentFragment as RegisterPurchaseDialog).dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.run {
            // Shown coins are purchase plus bonus, e.g. amount 60 and awardAmount 40 give 100 in
            // both the title and the coin label.
            val coinCount = registerPackage.purchaseFavor.amount + registerPackage.purchaseFavor.awardAmount
            tvTitle.text = "恭喜获得${coinCount}金币\n去抓娃娃吧"
            stCoin.text = "${coinCount}金币"
            tvDesc.text = "抓中娃娃即可2件免邮寄回家！"
            ivGo.setOnClickListener { goToLiveRoom(it) }
        }
    }

    override fun getSf_msg_title(): String = "注册奖励领取成功"
}
