/*
 * Shows one recommended room from a FreeRoomInfo, with its icon, name and per-play price. Tapping
 * the go button opens the live room for that room and doll, then dismisses the dialog. Create it
 * through newInstance, because that is where the room data read in onViewCreated gets set.
 */
package com.talrera.view.dialog

import android.os.Bundle
import android.view.View
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.other.WaWaListInfo
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogRoomRecommendBinding

/**
 * 推荐房间弹窗
 */
class RoomRecommendDialog :CompatDialogK<DialogRoomRecommendBinding>(){

    override fun getSf_msg_title(): String = "观看时长超过5分钟"

    /**
     * Assigned on the new instance by newInstance. onViewCreated reads it, so reading it before
     * that assignment throws.
     */
    private lateinit var info: FreeRoomInfo
    
    companion object
    {
        @JvmStatic
        fun newInstance(info: FreeRoomInfo): RoomRecommendDialog
        {
            return RoomRecommendDialog().apply {
                arguments = Bundle()
                this.info=info;

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            ImageUtil.loadInto(this@RoomRecommendDialog, info.icon, civImg)
            tvName.text = info.dollName
            tvPrice.text = "${info.price}币/次"
            tvGo.setOnClickListener {
                val info: WaWaListInfo = WaWaListInfo()
                info.roomId = this@RoomRecommendDialog.info.roomId
                info.dollId = this@RoomRecommendDialog.info.dollId
                WaWaLiveRoomActivity.start(context, info)
                dismissAllowingStateLoss();
            }
        }
    }
}
