/*
 * Shows the draw dialog after a catch, with a countdown that draws automatically when it ends. The
 * user can also draw early by tapping the award button. A child FanShangShowFragment shows the
 * prize pool: it starts empty and loadShangChi fills it along with the count text. openLottery is
 * guarded by canClick so only one request runs at a time. On success the result goes either to a
 * FanShangResultFragment shown from the activity or to the parent WaWaFragment, and this dialog
 * closes. onDestroy cancels the timer.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.fragment.app.DialogFragment

import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.LotteryResultInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.bean.wawajiLive.GiveUpKeepEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.module.wawajiLive.WaWaFragment
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.view.dialog.handledialog.ITwoBtnClick2Listener
import com.talrera.voicebroadcast.databinding.DialogFsCatchBinding
import com.talrera.wawaji.R

/**
 * 描述：抓中后的抽赏对话框
 *
 */
class FanShangCatchDialog : CompatDialogK<DialogFsCatchBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(room: EnterRoomInfo.RoomInfo): FanShangCatchDialog {
            val args = Bundle()
            val fragment = FanShangCatchDialog()
            fragment.arguments = args
            fragment.room = room
            return fragment
        }
    }

    /**
     * Read on first use, which is in the draw callback, and kept after that.
     */
    private val fragmentActivity by lazy {
        activity
    }

    /**
     * A value above 0 swaps the base image and shows ivBaojia, and is passed on to the result
     * dialog.
     */
    var tradingCatch = 0

    private val showFragment by lazy {
        FanShangShowFragment.newInstance(ShangChiBean())
    }

    var outResult = false

    private lateinit var room: EnterRoomInfo.RoomInfo

    /**
     * Lazy, so it reads leftTime when first touched in onViewCreated: 15 gives 15 000 ms, ticking
     * every 1000 ms.
     */
    private val timer by lazy {
        TimeCount(leftTime * 1000L, 1000)
    }

    var leftTime = 15

    /**
     * Set false while a draw request is pending and back to true only when the request fails.
     */
    var canClick = true
    /**
     * Set when the countdown ends, so that a failed draw after that closes the dialog.
     */
    private var timeUp = false

    var listener: ITwoBtnClick2Listener? = null

    override fun onDestroy() {
        // If onViewCreated never ran, this creates the lazy timer just to cancel it.
        timer.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = viewBinding
        binding.apply {
            // A value of 0 falls back to the 15-second default.
            if (leftTime == 0) {
                leftTime = 15
            }
            if (tradingCatch > 0) {
                base.setImageResource(R.drawable.a6q)
                showView(ivBaojia)
            }
            childFragmentManager.beginTransaction().add(R.id.nx, showFragment).commitAllowingStateLoss()
            loadShangChi()

            // Started after the pool request is queued, and runs alongside it.
            timer.start()

            binding.tvAward.setOnClickListener {
                openLottery()
            }
        }


    }

    private fun openLottery() {
        // Drops taps and timer calls while a draw is already pending.
        if (!canClick) return
        canClick = false

        val api = App.mContext.retrofit.create(DollService::class.java)
        api.openLottery(room.dollId).enqueue(object :
            Tcallback<BaseEntity<LotteryResultInfo>>() {
            override fun onCallback(result: BaseEntity<LotteryResultInfo>?, code: Int) {
                if (code > 0) {
                    if (null != result) {
                        // Tags the result with this room's doll before it is passed on.
                        result.data.dollId = room.dollId
                        // When outResult is set, the result dialog opens from the activity.
                        // Otherwise the parent WaWaFragment shows the result itself; once this
                        // dialog is detached there is no parent and nothing is shown.
                        if (outResult) {
                            val dialog = FanShangResultFragment.newInstance(result.data)
                            dialog.listener = object : ITwoBtnClick2Listener {
                                override fun onClickLeftBtn(dialogType: Int, dialog: DialogFragment?) {
                                    // The machine id is read before clearLocalGameInfo, so giveUp
                                    // is sent for the game being left. Its response is ignored,
                                    // and empty data is accepted.
                                    val gameState = MyContext.gameState
                                    val dollId = gameState.gameInfo.machineId

                                    gameState.clearLocalGameInfo()

                                    App.mContext.retrofit.create(DollService::class.java).giveUp(dollId)
                                        .enqueue(object : Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                                            override fun onCallback(msg: BaseEntity<GiveUpKeepEntity>, code: Int) {

                                            }
                                        }.acceptNullData(true))
                                }

                                override fun onClickRightBtn(dialogType: Int, dialog: DialogFragment?) {

                                    // autoStart is set and the info cloned before local state is
                                    // cleared, so the new room starts with it. If clone throws,
                                    // the state is not cleared, but the dialog still closes.
                                    val gameInfo = MyContext.gameState.gameInfo
                                    gameInfo.autoStart = true
                                    try {
                                        val clone = gameInfo.clone()
                                        WaWaLiveRoomActivity.start(App.mContext, clone)
                                        MyContext.gameState.clearLocalGameInfo()
                                    } catch (e: CloneNotSupportedException) {
                                        e.printStackTrace()
                                    }
                                    dialog?.dismissAllowingStateLoss()
                                }
                            }
                            dialog.tradingCatch = tradingCatch
                            // The result dialog is shown only while this dialog is still attached.
                            if (isAdded) {
                                dialog.showAllowingLoss(fragmentActivity?.supportFragmentManager, "fanshang")
                            }
                        } else {
                            (parentFragment as? WaWaFragment)?.apply {
                                showFsResultDialog(result.data, 10, this@FanShangCatchDialog.tradingCatch)
                            }
                        }
                    }
                    // Any positive code closes this dialog, even when the body was null.
                    dismissAllowingStateLoss()
                } else {
                    // On failure drawing is allowed again. If the countdown already ended, the
                    // dialog closes instead of waiting for a tap.
                    canClick = true
                    if (timeUp) {
                        dismissAllowingStateLoss()
                    }
                }
            }

        })
    }

    private fun loadShangChi() {
        val api = App.mContext.retrofit.create(DollService::class.java)
        api.reqShangChi(room.dollId).enqueue(object
            : Tcallback<BaseEntity<ShangChiBean>>(this@FanShangCatchDialog) {
            override fun onCallback(result: BaseEntity<ShangChiBean>, code: Int) {
                if (code > 0) {
                    // Fills string mz with the pool's leftNum and poolNum.
                    viewBinding.tvCount?.text =
                        getString(R.string.mz, result.data.leftNum, result.data.poolNum)

                    showFragment.setNewData(result.data)
                }
            }
        })
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            // timeUp is set first: if a tapped draw is still pending, openLottery returns early,
            // and that request's failure path then sees timeUp and closes the dialog.
            timeUp = true
            openLottery()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the fraction: 14 600 ms shows 14.
            val time = millisUntilFinished / 1000
            viewBinding?.tvTime?.text = "$time 秒后自动抽赏"
        }
    }
}
