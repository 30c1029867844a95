/*
 * Success dialog after a postage top-up. It shows the coin amount received and one doll room, then
 * either opens the new-user award web page or enters that room's live activity. Both data fields
 * come from newInstance, and both buttons report a click and dismiss the dialog.
 */
package com.talrera.view.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.other.WaWaListInfo
import com.talrera.module.app.AppConfig
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.WebViewActivity
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogPostageChargeSuccessBinding

class PostageChargeSuccessDialog : CompatDialogK<DialogPostageChargeSuccessBinding>(){
    private lateinit var roomInfo: FreeRoomInfo
    /**
     * Kept as text and inserted as given into the title.
     */
    var coin	 = "0"

    companion object {
        @JvmStatic
        fun newInstance(info: FreeRoomInfo, coin:String) =
            PostageChargeSuccessDialog().apply {
                arguments = Bundle()
                this.roomInfo = info
                this.coin = coin
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.tvTitle.text = "恭喜获得${coin}乐币，\n去抓娃娃吧"
        ImageUtil.loadInto(this, roomInfo.icon, binding.civImg)
        binding.tvName.text = roomInfo.dollName
        binding.tvPrice.text = "${roomInfo.price}币/次"
        // Two different literals are compared, so the condition is false and the new-user button
        // is always shown.
        if (TextUtils.equals("wawaji", "huawei")) {
            binding.tvToNew.visibility = View.GONE
        } else {
            binding.tvToNew.visibility = View.VISIBLE
        }
        binding.tvToNew.setOnClickListener {
            WebViewActivity.toWebView(context, AppConfig.NEW_HAND_AWARD_URL)
            APPUtils.hitPointClick(this, sf_msg_title, "", "close")
            dismissAllowingStateLoss()

        }
        binding.tvGoCatch.setOnClickListener {
            // The live room is opened with only the room and doll ids copied from roomInfo; other
            // WaWaListInfo fields keep their defaults.
            val bean = WaWaListInfo().apply {
                roomId = roomInfo.roomId
                dollId = roomInfo.dollId
            }

            WaWaLiveRoomActivity.start(context, bean)
            APPUtils.hitPointClick(this, sf_msg_title, "", "close")
            dismissAllowingStateLoss()
        }

    }

    /**
     * Passed as the title to hitPointClick for both button clicks.
     */
    override fun getSf_msg_title(): String {
        return "提交发货快捷充值弹框"
    }

}
