/*
 * Shows the style dolls that can be chosen as the prize for one catch, and lets the user pick one.
 * onViewCreated sets the layout manager and launches loadStyleList. That method fetches the list
 * for mixDollId, installs an adapter with click handlers for each item, and returns the list,
 * which is then passed to setNewData. Choosing an item asks for confirmation, sends the choice for
 * catchId, and on success posts an event, shows a toast and closes the dialog. Tapping a row opens
 * GiftDetailDialog for that doll, and a hint appears when totalTradingValue is positive.
 */
package com.talrera.module.wawajiLive

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.other.StyleDollWrap
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.responseV2
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.GiftListDialogBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import org.json.JSONObject

class GiftListDialog : CompatDialogK<GiftListDialogBinding>() {


    /**
     * When true, the choose button is hidden on every item, so the list can only be browsed; it is
     * read at bind time, so it must be set before rows are bound.
     */
    internal var showMode = false
    internal var catchId: String? = null
    private var mixDollId: String? = null
    /**
     * 总交易额
     */
    var totalTradingValue = 0

    companion object {
        @JvmStatic
        fun newInstance(isShowMode: Boolean, catchId: String?, mixDollId: String?): GiftListDialog {
            val args = Bundle()
            val fragment = GiftListDialog()
            fragment.arguments = args
            fragment.showMode = isShowMode
            fragment.catchId = catchId
            fragment.mixDollId = mixDollId
            return fragment
        }
    }

    /**
     * 加载风格娃娃
     */
    @SuppressLint("SetTextI18n")
    private suspend fun loadStyleList(): List<StyleDollWrap.Bean>? {
        val styleList = App.mContext.retrofit.create(DollService::class.java)
            .reqRoomStyleList(mixDollId)
            .responseV2()
        // A null response or null data leaves rvList without an adapter and returns null, so the
        // as? cast in onViewCreated gives null and nothing is shown.
        styleList?.let {
            if (it.data != null) {
                // Appends the item count to a fixed label, so a list of 12 shows the label
                // followed by 12.
                viewBinding.tvProducts.text = "全部商品" + it.data.list.size
                // A new adapter is built on each load; it starts empty and the caller fills it
                // with the returned list.
                viewBinding.rvList.adapter =
                    object : RecyclerAdapter<StyleDollWrap.Bean>(context, R.layout.j0) {
                        override fun convert(helper: BaseViewHolder, item: StyleDollWrap.Bean) {
                            helper.setImageUrl(R.id.cn, item.icon)
                            // Stock of zero or less shows one view, while the choose button needs
                            // stock above zero and showMode off, so sold-out items cannot be
                            // chosen.
                            helper.setVisible(R.id.te, item.stock <= 0)
                            helper.setText(R.id.a38, "价格 " + item.price + "币／抓")
                            helper.setText(R.id.a1g, item.name)
                            helper.setVisible(R.id.aaf, !showMode && item.stock > 0)
                            helper.setOnClickListener(R.id.aaf) { v ->
                                MessageDialog.newCleanIns()
                                    .setMsg("是否确定选择" + item.name + "为奖品？")
                                    .setButton("取消", "确定")
                                    .setOnClickListener {
                                        // The request is sent only after the user confirms in
                                        // MessageDialog, with catchId and the item's dollId
                                        // converted to a string.
                                        App.mContext.retrofit
                                            .create(DollService::class.java)
                                            .reqUserChooseMixDoll(
                                                catchId, item.dollId.toString(),
                                            )
                                            .enqueue(object : Tcallback<BaseEntity<JSONObject>>() {
                                                override fun onCallback(
                                                    result: BaseEntity<JSONObject>,
                                                    code: Int,
                                                ) {
                                                    // Only a code above zero counts as success; any
                                                    // other code leaves the dialog open and nothing else
                                                    // happens here.
                                                    if (code > 0) {
                                                        EventBus.getDefault().post(
                                                            MsgEvent.obtain(2103)
                                                        )
                                                        showToast(1,
                                                            "选款成功，可前往我的娃娃列表查看"
                                                        )
                                                        // dismissAllowingStateLoss lets the dialog close
                                                        // even if the callback arrives after the fragment
                                                        // state was saved.
                                                        dismissAllowingStateLoss()
                                                    }
                                                }
                                            }.acceptNullData(true))
                                    }
                                    .showAllowingLoss(childFragmentManager, null)
                            }
                            // Opens the detail dialog through childFragmentManager, so it is
                            // nested under this dialog.
                            helper.setOnItemClickListener { view: View? ->
                                GiftDetailDialog.newInstance(
                                    item.dollId.toString(), item.name
                                ).showAllowingLoss(childFragmentManager, null)
                            }
                        }
                    }
                return it.data.list
            }
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvList.layoutManager = LinearLayoutManager(context)

        lifecycleScope.launch {
            // loadStyleList both installs the adapter and returns its data, so setNewData has to
            // come after it; the as? cast skips the update when no adapter was set.
            val loadStyleList = loadStyleList()
            (viewBinding.rvList.adapter as? RecyclerAdapter<StyleDollWrap.Bean>)?.setNewData(
                loadStyleList
            )
        }


        // The hint text comes from the account settings with its {x} placeholder replaced by the
        // value, so 500 turns "{x}" into "500"; formatting with "%s" returns the text unchanged.
        if (totalTradingValue > 0) {
            showView(viewBinding.tvBj)
            viewBinding.tvBj.text = java.lang.String.format(
                "%s", App.myAccount.data.switchData
                    .guaranteedWinTipText
            ).replace("{x}", totalTradingValue.toString())
        }
    }

}
