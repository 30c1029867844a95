/*
 * Shows a prompt before entering a live room, filling in the room's name, icon and per-play price
 * from the RoomInfo given to newInstance. The start button only proceeds after the agreement
 * checkbox is ticked. It then records a per-user flag in MMKV, reports ChooseCode.OK to
 * onclickListener and closes. The agreement name becomes a tappable link to the agreement's URL.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.WebViewActivity
import com.talrera.util.ToastUtil
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogLiveRoomPromptBinding
import com.talrera.wawaji.R
import com.tencent.mmkv.MMKV

class LiveRoomPromptDialog : CompatDialogK<DialogLiveRoomPromptBinding>() {
    /**
     * Set only by newInstance; when null, onViewCreated binds no text and attaches no listeners.
     */
    var info: EnterRoomInfo.RoomInfo? = null

    companion object {
        @JvmStatic
        fun newInstance(
            info: EnterRoomInfo.RoomInfo
        ): LiveRoomPromptDialog {
            val args = Bundle()
            val fragment = LiveRoomPromptDialog()
            fragment.arguments = args
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            info?.let {
                tvName.text = it.name
                ImageUtil.loadInto(context, it.icon, ivImage)
                tvPrice.text = "${it.price}币/次"
                // ivCheck's selected state is the only agreement flag; until it is set, a tap just
                // shows a toast.
                tvStart.setOnClickListener { _ ->
                    if (!ivCheck.isSelected) {
                        ToastUtil.show("请先阅读并同意协议哦～")
                        return@setOnClickListener
                    }
                    // Stores false under a key such as 123_first_liveRoom_2 for user 123 and
                    // catchType 2, so the flag is kept per user and per catch type.
                    MMKV.defaultMMKV().encode("${App.myAccount.data.userId}_first_liveRoom_${it.catchType}",false)
                    onclickListener?.onClick("", ChooseCode.OK)
                    dismissAllowingStateLoss()
                }
                ivCheck.setOnClickListener { _ -> ivCheck.isSelected = !ivCheck.isSelected }

                val strings = getString(R.string.di, it.complianceInfo.protocolName)
                val s = SpannableString(strings)

                val clickableSpan1 = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.toWebView(context, it.complianceInfo.protocolUrl)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ContextCompat.getColor(App.mContext, R.color.ap)
                        ds.isUnderlineText = false
                    }
                }

                // Only the first occurrence of protocolName in the formatted text is made
                // clickable.
                val indexOf1 = strings.indexOf(it.complianceInfo.protocolName)
                s.setSpan(
                    clickableSpan1,
                    indexOf1,
                    indexOf1 + it.complianceInfo.protocolName.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // LinkMovementMethod routes taps to the ClickableSpan; without it the span is
                // drawn but ignores clicks.
                tvLink.movementMethod = LinkMovementMethod.getInstance()
                tvLink.text = s
                tvTips.text = it.complianceInfo.firstPopTxt
                // Lets a long firstPopTxt scroll inside tvTips.
                tvTips.movementMethod = ScrollingMovementMethod.getInstance()
            }
        }
    }
}
