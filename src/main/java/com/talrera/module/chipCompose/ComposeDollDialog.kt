/*
 * Shows a doll's fragment-collection progress for the dollId given to newInstance, and lets the
 * user either merge the fragments into the doll or go and collect more. onViewCreated sets up a
 * grid adapter and the button, then requestData fetches the chip list, stores it in chipListInfo
 * and fills the header, progress bar and grid with collected fragments plus grey placeholders.
 * onTipButtonClick acts only once that data has arrived, and compares totalNum with num to choose
 * between a confirmed merge request and a jump or dismiss. eventParams is one map reused for the
 * display and click tracking events. An EventBus subscription held from onCreate to onDestroy
 * closes the dialog when a matching NextDollChangeIq arrives.
 */
package com.talrera.module.chipCompose

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.account.Account
import com.talrera.bean.chip.DollChipListInfo
import com.talrera.bean.wawajiLive.NextDollChangeIq
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.dolls.MyDollActivity
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogComposeDollBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus
import org.json.JSONObject

/**
 * @description描述 合成娃娃
 */
class ComposeDollDialog : CompatDialogK<DialogComposeDollBinding>() {

    /**
     * Must be assigned through newInstance before the view is created, because requestData reads
     * it.
     */
    private lateinit var dollId: String
    /**
     * Stays null until requestData succeeds, and holds the same object whose num requestData
     * clamps, so clicks see the clamped value.
     */
    private var chipListInfo: DollChipListInfo? = null
    /**
     * Shared by the display event and every click event; a key set for one event stays in the map
     * for later ones unless it is removed, as onViewCreated does with sf_msg_title.
     */
    private var eventParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>()

    private fun onTipButtonClick(view: View) {
        // A click before the chip list has loaded, or after a failed load, does nothing.
        val chipInfo: DollChipListInfo = chipListInfo ?: return
        eventParams["advertise_name"] = "碎片合成娃娃"
        eventParams["advertise_type"] = "其他"
        eventParams["advertise_id"] = ""

        // Example: totalNum 6 and num 5 open the confirmation dialog, while totalNum 3 and num 5
        // take the else branch.
        if (chipInfo.totalNum >= chipInfo.num) {
            // 直接合成
            MessageDialog.newCleanIns().setMsg("确定要消耗${chipInfo.num}个娃娃碎片合成${chipInfo.name}")
                .setButton("再想想", "确定").setOnClickListener {
                    // This cast, and the one in requestData, require the host activity to be a
                    // BaseActivity.
                    val act = activity as BaseActivity<*, *>
                    act.api.mergeDollChip(chipInfo.dollId)
                        .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                            override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {
                                // On a non-positive code this dialog stays open and no tracking
                                // event is sent.
                                if (code <= 0) return
                                dismissAllowingStateLoss()

                                // The event code posted depends only on whether the host is
                                // MyDollActivity.
                                if (activity is MyDollActivity) {
                                    EventBus.getDefault().post(MsgEvent.obtain(1014))
                                } else {
                                    // 抓娃娃，娃娃数量更新
                                    EventBus.getDefault().post(MsgEvent.obtain(2105))
                                }
                                // 弹出合成成功的弹窗
                                val success = ComposeSuccessDialog.newInstance(chipInfo.name, chipInfo.image)
                                // Shown on the activity's fragment manager rather than this
                                // dialog's child manager, so it is not tied to the dialog
                                // dismissed just above.
                                success.showAllowingLossNow((activity as BaseActivity<*, *>).supportFragmentManager, null)
                                // The click event records the success dialog's class name as its
                                // target.
                                eventParams["target_url"] = ComposeSuccessDialog::class.simpleName!!
                                // 埋点：弹窗-立即前往
                                APPUtils.eventPoint("PlanPopupClick", eventParams)
                            }
                        }.acceptNullData(true))
                }.setNegativeListener {
                    // Cancelling the merge is tracked with an empty target.
                    eventParams["target_url"] = ""
                    // 埋点：弹窗-取消合成
                    APPUtils.eventPoint("PlanPopupClick", eventParams)
                }.showAllowingLoss(childFragmentManager, null)
        } else {
            // 跳直播间
            if (activity is MyDollActivity) {
                // Only MyDollActivity hosts navigate away; in any other host the dialog is just
                // dismissed.
                APPUtils.jumpUrl(context, "app://listOrRoom&dollId=${chipInfo.dollId}")
                eventParams["target_url"] = "app://listOrRoom&dollId=${chipInfo.dollId}"
            } else {
                eventParams["target_url"] = ""
            }
            // 埋点：弹窗-立即前往
            dismissAllowingStateLoss()
            // Sent after dismissal in both hosts, with target_url holding either the jump URL or
            // an empty value.
            APPUtils.eventPoint("PlanPopupClick", eventParams)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the bus stops delivering to this dialog once
        // it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus calls this on the main thread for each posted NextDollChangeIq, and it closes the
     * dialog only when the message's to field equals the current uid with the fixed suffix
     * appended.
     */
    fun onEventMainThread(nextUserIq: NextDollChangeIq) {
        val account = Account.curUid()
        val isCurrentUser = TextUtils.equals(nextUserIq.to, account + "@mk")
        if (isCurrentUser) {
            // 关闭合成弹窗
            dismissAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvTip.text = getString(R.string.dn, getString(R.string.app_name))
        // This is only the initial span count; requestData replaces it once num is known.
        viewBinding.rvList.layoutManager = GridLayoutManager(context, 5)
        viewBinding.rvList.adapter = object : RecyclerAdapter<DollChipListInfo.DollChipItemInfo>(context, R.layout.jf) {
            override fun convert(helper: BaseViewHolder, item: DollChipListInfo.DollChipItemInfo) {
                // Labels are 1-based: position 0 shows 碎片1 and position 4 shows 碎片5.
                val position = helper.layoutPosition
                helper.setText(R.id.agg, "碎片${position + 1}")
                // "0" is the marker that requestData puts on placeholder items for uncollected
                // fragments, which get a fixed drawable and grey text.
                if (TextUtils.equals(item.image, "0")) {
                    // 空图
                    helper.setImageResource(R.id.ra, R.drawable.qb)
                    helper.setTextColor(R.id.agg, 0xFFB1B1B1.toInt())
                } else {
                    // 填充图
                    if (item.image.isNullOrEmpty()) {
                        helper.setImageResource(R.id.ra, R.drawable.q_)
                    } else {
                        helper.setImageUrl(R.id.ra, item.image)
                    }
                    helper.setTextColor(R.id.agg, 0xFF353535.toInt())
                }
            }
        }
        viewBinding.tvButton.setOnClickListener { v ->
            onTipButtonClick(v)
        }
        // The adapter has no data yet, so the grid stays empty until the callback fills it.
        requestData()
        eventParams["sf_msg_title"] = "碎片合成娃娃"
        eventParams["advertise_type"] = "其他"
        // 埋点：弹窗-展示
        APPUtils.eventPoint("PlanPopupDisplay", eventParams)
        // Removed right after the display event so that click events never carry the title key.
        eventParams.remove("sf_msg_title")
    }

    /**
     * 设置数据
     */
    private fun requestData() {
        val act = activity as BaseActivity<*, *>
        act.api.reqDollChipList(dollId).enqueue(object : Tcallback<BaseEntity<DollChipListInfo>>() {
            override fun onCallback(result: BaseEntity<DollChipListInfo>?, code: Int) {
                // On failure nothing is set, so chipListInfo stays null and the button does
                // nothing.
                if (code <= 0 || result == null) return
                val binding = viewBinding
                // Assigned before the num clamp below; because it is the same object, the clamp
                // also applies to what onTipButtonClick reads.
                chipListInfo = result.data
                // 填充信息
                ImageUtil.loadInto(this@ComposeDollDialog, result.data.image, binding.civImg)
                binding.tvDollName.text = result.data.name
                // A num of zero or less becomes 1, so the progress division and the span count
                // below never use zero.
                if (result.data.num <= 0) {
                    result.data.num = 1
                }
                binding.ctvProgress.setRightText("${result.data.totalNum}/${result.data.num}")
                // Example: totalNum 3 and num 5 give 3 / 5 × 100 = 60, and any totalNum above num
                // gives more than 100.
                binding.progressbar.progress = ((result.data.totalNum.toFloat() / result.data.num) * 100).toInt()
                binding.tvButton.text = if (result.data.totalNum >= result.data.num) "去合成" else "碎片不足，去抓娃娃碎片"
                // 设置显示图片
                val chips: MutableList<DollChipListInfo.DollChipItemInfo> = mutableListOf<DollChipListInfo.DollChipItemInfo>()
                // 使用剩余空图
                val otherEmpty: Int = if (result.data.totalNum >= result.data.num) {
                    // 合成状态
                    chips.addAll(result.data.dolls!!.subList(0, result.data.num))
                    // When there are enough fragments, only the first num items are shown and no
                    // placeholders are added; for example, totalNum 7 with num 5 shows 5 items.
                    0
                } else {
                    // 抓取状态
                    if (result.data.totalNum == 0) {
                        // 一个都没抓到
                        result.data.num
                    } else {
                        // Example: num 5 and totalNum 3 give 2 placeholders. The zero branch gives
                        // num - 0, so both branches yield num - totalNum.
                        result.data.num - result.data.totalNum
                    }.also {
                        if (result.data.totalNum > 0) {
                            // In the collecting state, every returned doll is shown ahead of the
                            // placeholders.
                            chips.addAll(result.data.dolls!!)
                        }
                    }
                }
                // 空图，没抓到的碎片
                var index = 0
                // Each placeholder is a fresh item marked "0". After the loop, a num of up to 5
                // gets one column per item, and larger counts get half of num rounded up: num 8
                // gives 4 columns and num 9 gives 5, so the items wrap onto two rows.
                while (index < otherEmpty) {
                    val item = DollChipListInfo.DollChipItemInfo()
                    item.image = "0"
                    chips.add(item)
                    index++
                }
                (binding.rvList.layoutManager as GridLayoutManager).spanCount = (if (result.data.num <= 5) result.data.num else
                    Math.ceil((result.data.num.toFloat() / 2).toDouble()).toInt())
                (binding.rvList.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>).onLoadSuccess(chips, false)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): ComposeDollDialog =
            ComposeDollDialog().also {
                val args = Bundle()
                it.arguments = args
                // dollId goes into the field, not into the arguments bundle, which stays empty.
                it.dollId = dollId
            }
    }
}
