/*
 * Shows a recharge prompt offering bonus coins, with a countdown of seconds left to claim them.
 * newInstance assigns the NotRechargeDataEntity straight to the fragment. onViewCreated then draws
 * the picture, the coin count and the first description from entity.leftTime. While the dialog is
 * alive, EventBus countdown events redraw that description until a zero tick closes it. The dialog
 * registers with EventBus in onCreate and unregisters in onDestroy. The confirm button and the
 * close icon both go through startCharging, which hands control to the host activity and closes
 * the dialog.
 */
package com.talrera.module.coin.task

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.talrera.bean.NotRechargeDataEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.module.coin.buycoin.BuyCoinNewActivity
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogChargeTaskBinding
import com.talrera.wawaji.R

import de.greenrobot.event.EventBus

import kotlin.jvm.JvmStatic

/**
 * 充值引导弹框
 */
class ChargeTaskDialog : CompatDialogK<DialogChargeTaskBinding>() {


    /**
     * Assigned only by newInstance and never put into the arguments Bundle. The view setup, the
     * event handler and the description builder all read it, so it must be set before the fragment
     * is shown.
     */
    private lateinit var entity: NotRechargeDataEntity

    companion object {
        @JvmStatic
        fun newInstance(entity: NotRechargeDataEntity): ChargeTaskDialog {
            val args = Bundle()

            val fragment = ChargeTaskDialog()
            fragment.arguments = args
            fragment.entity = entity
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The greenrobot EventBus calls methods with this name on the main thread, so the text view
     * can be updated directly. Events with any other what code are ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        // 2065: countdown tick for the charge task, arg holds the seconds left
        if (msg.what == 2065) {
            val leftTime = msg.arg
            // A zero tick closes the dialog. Any other value, for example 12, redraws the text
            // starting with "12s" and keeping the same coin amount.
            if (leftTime == 0) {
                dismissAllowingStateLoss()
            } else {
                viewBinding.tvDesc.text = buildDescription(leftTime, entity.coin)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!entity.pic.isNullOrEmpty()) {
            ImageUtil.loadInto(this, entity.pic, viewBinding.base)
        }
        viewBinding.stCoin.text = "x${entity.coin}"
        viewBinding.tvDesc.text = buildDescription(entity.leftTime.toInt(), entity.coin)
        viewBinding.positive.setOnClickListener {
            startCharging()
        }
        viewBinding.ivClose.setOnClickListener {
            startCharging()
        }
    }

    /**
     * Joins a seconds prefix with the offer sentence. The prefix is styled at 18dp, coloured and
     * bold; the closing three-character phrase is coloured and bold. For example, time 30 gives
     * the prefix "30s" of length 3, so the first three spans cover indices 0 to 3.
     */
    private fun buildDescription(time: Int, coin: Int): SpannableStringBuilder {
        val sp0 = "${time}s"
        val sp1 = "内任意充值一笔，额外获得${coin}金币，仅一次"
        val result = sp0 + sp1
        val s = SpannableStringBuilder(result)
        val len0 = sp0.length

        // Passing true as the second argument makes 18 a dip size, so it scales with screen
        // density.
        s.setSpan(AbsoluteSizeSpan(18, true), 0, len0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ck)),
            0,
            len0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            len0,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // indexOf returns -1 when the phrase is absent, and the check below then skips its spans.
        // The phrase is three characters long, so its end is start + 3.
        val start = result.indexOf("仅一次", 0, false)
        if (start >= 0) {
            val len1 = start + 3
            s.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.ck)),
                start,
                len1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            s.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                len1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return s
    }

    /**
     * The cast requires the host activity to be a BuyCoinNewActivity; any other host makes it
     * throw ClassCastException before the dialog is dismissed.
     */
    private fun startCharging() {

        (activity as BuyCoinNewActivity).showBeginChargeCoin(0L)
        dismissAllowingStateLoss()
    }
}
