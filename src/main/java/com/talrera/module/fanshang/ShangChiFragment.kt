/*
 * Shows the prize pool for one room: a child fragment displays the pool, a request for the room's
 * dollId fills it and writes the counts into the binding, and optional tip texts come from the
 * room and account data. The room must be set through newInstance before the view is created,
 * since onViewCreated and every request read it. The fragment stays registered with EventBus from
 * onCreate to onDestroy, so an event with what 2104 refetches the pool.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.FrShangchiBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus

class ShangChiFragment : BaseKtFragment<FrShangchiBinding>() {

    private var needsReload = true

    private var lotteryCount = 0

    private lateinit var room: EnterRoomInfo.RoomInfo

    /**
     * Lazy, so the child transaction and every later setNewData call use the same instance, which
     * starts with an empty ShangChiBean until data arrives.
     */
    private val showFragment: FanShangShowFragment by lazy {
        FanShangShowFragment.newInstance(ShangChiBean())
    }

    private fun loadShangChiData() {
        val doll = retrofit.create(DollService::class.java)
        doll.reqShangChi(room.dollId)
            .enqueue(object: Tcallback<BaseEntity<ShangChiBean>>(this) {

                override fun onCallback(response: BaseEntity<ShangChiBean>, code: Int) {
                    // Only a positive code counts as success; otherwise nothing changes. Without a
                    // view only the count text is skipped and the child still gets the data;
                    // leftNum 3 and poolNum 10 give "剩余3/总数10".
                    if (code > 0) {
                        val binding = viewBinding
                        if (binding != null) {
                            lotteryCount = response.data.lotteryNum
                            binding.tvCount.text = "奖品数量【剩余${response.data.leftNum}/总数${response.data.poolNum}】"
                        }
                        showFragment.setNewData(response.data)
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * EventBus delivers this handler on the main thread by its name; events other than 2104 are
     * ignored.
     */
    fun onEventMainThread(event: MsgEvent) {
        when(event.what) {
            2104 -> {
                needsReload = true
                loadShangChiData()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewBinding = viewBinding ?: return

        // commitAllowingStateLoss does not throw if state was already saved, but the add can then
        // be lost on restore.
        childFragmentManager.beginTransaction()
            .add(R.id.nx, showFragment)
            .commitAllowingStateLoss()

        loadShangChiData()

        // The tip appears only for a positive value, with "{x}" replaced by it, so 50 turns "{x}"
        // into "50"; a null template leaves the text null.
        if (room.totalTradingValue > 0) {
            viewBinding.tvBj.visible()
            viewBinding.tvBj.text =
                App.myAccount.data.switchData.guaranteedWinTipText?.replace("{x}", room.totalTradingValue.toString(),false)
        }

        val complianceInfo = room.complianceInfo
        // Links inside the rich text open in the web view through openWebPage; without detail text
        // the tips view is hidden.
        if (complianceInfo != null && !TextUtils.isEmpty(complianceInfo.prizePoolDetail)) {
            viewBinding.tvTips.visible()
            LogUtil.dx("合规信息：${complianceInfo.prizePoolDetail}")
            setRichTextContent(viewBinding.tvTips, complianceInfo.prizePoolDetail) { webUrl ->
                openWebPage(webUrl)
            }
        } else {
            viewBinding.tvTips.gone()
        }
    }

    private fun openWebPage(webUrl: String) {
        WebViewActivity.toWebView(context, webUrl)
    }

    companion object {
        fun newInstance(room: EnterRoomInfo.RoomInfo): ShangChiFragment {
            val args = Bundle()
            val fragment = ShangChiFragment()
            // The bundle stays empty; the room is passed only through the field.
            fragment.arguments = args
            fragment.room = room
            return fragment
        }
    }
}
