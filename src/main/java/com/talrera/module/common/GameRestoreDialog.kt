/*
 * Asks the user whether to return to an unfinished game session described by a GameRestoreMode.
 * onViewCreated picks the title and button labels from status and leftTime, and for statuses 3 and
 * 4 turns the layout into a single wide button. When time remains, it starts a one-second
 * CountDownTimer that gives up the session on expiry. handleGiveUp sends the giveUp request and
 * logs the given type. The positive button opens the live room for the stored doll and room.
 * onDestroy cancels the timer so its callbacks stop once the fragment is gone.
 */
package com.talrera.module.common

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrera.bean.main.GameRestoreMode
import com.talrera.bean.other.WaWaListInfo
import com.talrera.bean.wawajiLive.GiveUpKeepEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogRestoreGameBinding

import kotlin.jvm.JvmStatic

/**
 * 游戏恢复弹框
 */
class GameRestoreDialog : CompatDialogK<DialogRestoreGameBinding>() {

    private lateinit var gameInfo: GameRestoreMode

    private var countDownTimer: CountDownTimer? = null


    companion object {
        @JvmStatic
        fun newInstance(gameInfo: GameRestoreMode): GameRestoreDialog {
            val args = Bundle()

            val fragment = GameRestoreDialog()
            fragment.arguments = args
            fragment.gameInfo = gameInfo
            return fragment
        }
    }

    /**
     * The response is ignored and its toast is turned off. The type goes to sendGameLog: 22 comes
     * from timeout or expired paths, and 21 from the user tapping the negative button.
     */
    fun handleGiveUp(type: Int){
        val api = App.mContext.retrofit.create(DollService::class.java)
        api.giveUp(gameInfo.machineId).enqueue(object : Tcallback<BaseEntity<GiveUpKeepEntity>>(){
            override fun onCallback(result: BaseEntity<GiveUpKeepEntity>?, code: Int) {

            }

        }.showToast(false))
        LogUtil.dx("游戏恢复弹框：放弃游戏")
        APPUtils.sendGameLog(type)
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var title = ""
        var positiveTxt = "继续游戏"
        var negativeTxt = "放弃并下机"
        // A status outside 3, 4, 5, 7 and 8 leaves the title empty and the default labels in
        // place.
        when(gameInfo.status) {
            3, 4 -> title =  "您还有正在进行中的游戏，是否继续游戏？"
            5 -> title = "您还有正在进行中的游戏，确定继续游戏？"
            7 -> {
                positiveTxt = "继续充值"
                title = "您的霸机充值还未结束，是否进入房间继续霸机充值？"
            }
            8 -> title = "您已完成霸机充值，是否进入房间继续游戏？"
        }
        // For statuses above 4 with leftTime of 1 or less, the labels switch to a spectate prompt.
        // Setting leftTime to 0 keeps the timer from starting, so the else branch below calls
        // handleGiveUp(22) at once. For example, status 7 with leftTime 1 shows the
        // recharge-timeout title and gives up immediately.
        if (gameInfo.status > 4) {
            if (gameInfo.leftTime <= 1) {
                negativeTxt = "休息一会"
                positiveTxt = "前往围观"
                gameInfo.leftTime = 0
                when(gameInfo.status) {
                    5 ->  {
                        title =  "您的游戏已经结束，可前往房间继续围观"
                        negativeTxt= "查看结果"
                    }
                    7 -> title = "霸机失败，超时未充值，可前往房间继续围观"
                    8 -> title = "霸机失败，超时未上机，可前往房间继续围观"
                }
            }
        }

        viewBinding.title.text = title
        viewBinding.negative.text = negativeTxt
        viewBinding.positive.text = positiveTxt
        // Statuses 3 and 4 have no negative action. The positive button is stretched to 71.1% of
        // the parent width with a 192:38 aspect ratio.
        if (gameInfo.status == 3 || gameInfo.status == 4) {
            hideView(viewBinding.negative)
            (viewBinding.positive.layoutParams as ConstraintLayout.LayoutParams).apply {
                matchConstraintPercentWidth = 0.711F
                dimensionRatio = "192:38"
            }.let {
                viewBinding.positive.layoutParams = it
            }
        }


        if (gameInfo.leftTime > 0) {
            // Converts leftTime from seconds to milliseconds, so 15 becomes 15000. Each tick
            // writes the label followed by whole seconds left, from integer division of
            // millisUntilFinished by 1000.
            val startTime: Long = gameInfo.leftTime * 1000
            countDownTimer = object : CountDownTimer(startTime, 1000L){
                override fun onFinish() {
                    // Sets the shared MyContext flag before the give-up call with type 22 and the
                    // dismissal.
                    MyContext.isBjRestoreTimeOut = true
                    handleGiveUp(22)
                    dismissAllowingStateLoss()
                }

                override fun onTick(millisUntilFinished: Long) {
                    viewBinding.positive.text = String.format("%s（%ds）", positiveTxt, millisUntilFinished / 1000)
                }
            }
            countDownTimer!!.start()
        } else {
            if (gameInfo.status > 4){
                handleGiveUp(22)
            }
        }




        viewBinding.negative.setOnClickListener {
            // Branches on the label chosen above. The result label opens the game record list
            // without giving up, the rest label only closes, and any other label gives up with
            // type 21.
            if (negativeTxt =="查看结果") {
                APPUtils.jumpUrl(context, "app://gameRecordList")
            } else if (negativeTxt != "休息一会") {
                handleGiveUp(21)
            }
            APPUtils.hitPointClick(this@GameRestoreDialog,sf_msg_title,"","close")
            dismissAllowingStateLoss()
        }

        viewBinding.positive.setOnClickListener {
            // dollId is converted to Int for WaWaListInfo, and roomId is copied as is.
            val wawaListInfo = WaWaListInfo()
            wawaListInfo.dollId = gameInfo.dollId.toInt()
            wawaListInfo.roomId = gameInfo.roomId

            WaWaLiveRoomActivity.start(activity, wawaListInfo)
            APPUtils.hitPointClick(this@GameRestoreDialog,sf_msg_title,"","close")
            dismissAllowingStateLoss()
            LogUtil.dx("弹出游戏恢复弹框：进入房间")
        }
        LogUtil.dx("弹出游戏恢复弹框：$title")
    }

    /**
     * This title is the sf_msg_title passed to hitPointClick by both buttons.
     */
    override fun getSf_msg_title(): String = "游戏恢复弹框"
}
