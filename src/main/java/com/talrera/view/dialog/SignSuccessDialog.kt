/*
 * Confirms a finished sign-in recharge by showing the sign and recharge coin counts and their sum.
 * Meanwhile it fetches the new-user free room so the confirm button can open it. newInstance sets
 * the two counts, and onViewCreated starts the request and fills in the text.
 */
package com.talrera.view.dialog

import android.os.Bundle
import android.view.View
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogSignSuccessBinding

class SignSuccessDialog : CompatDialogK<DialogSignSuccessBinding>() {
    override fun getSf_msg_title(): String = "签到支付成功"
    private var freeRoom: FreeRoomInfo? = null

    companion object {
        @JvmStatic
        fun newInstance(signCount: Int, chargeCount: Int): SignSuccessDialog {
            return SignSuccessDialog().apply {
                arguments = Bundle()
                this.signCount = signCount
                this.chargeCount = chargeCount
            }
        }
    }
    private var signCount: Int = 0
    private var chargeCount: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            requestFreeRoom()
            // The headline shows the sum; for example, 50 sign coins and 80 recharge coins give
            // 130.
            tvTitle.text = "充值成功\n获得${signCount+chargeCount}金币"
            tvDesc.text = "签到${signCount}金币+充值${chargeCount}金币"
            tvSure.setOnClickListener {
                enterFreeRoom()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun requestFreeRoom() {
        App.mContext.retrofit.create(DollService::class.java).getNewUserFreeRoom().enqueue(
            object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                override fun onCallback(result: BaseEntity<FreeRoomInfo>?, code: Int) {
                    if (code > 0) {
                        // freeRoom is set only when the code is positive and the data is non-null.
                        // Otherwise it stays null.
                        freeRoom = result?.data ?: return
                    }
                }
            }.acceptNullData(true)
        )
    }

    private fun enterFreeRoom() {
        // If the request has not succeeded by the time of the tap, no room opens, and the dialog
        // still dismisses.
        val room = freeRoom ?: return
        val info = WaWaListInfo()
        info.roomId = room.roomId
        info.dollId = room.dollId
        WaWaLiveRoomActivity.start(context, info)
    }
}
