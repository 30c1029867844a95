/*
 * Shows a flip-card prize pool: a five-column grid of prizes with their stock and odds, and a
 * five-column grid of boxes the user picks before opening. loadFlipCardPool fills both adapters
 * from the server and sets remainingChances and the bottom button's state. Box taps toggle the
 * selection in the box adapter, and refreshSelection turns that selection into the button label
 * and summary text. The button or the countdown's end then calls requestOpenCard, which shows a
 * result dialog and dismisses the parent FlipCardDialog on success, or clears the selection on
 * failure. newInstance must set room before the view is created, and the parent fragment must be a
 * FlipCardDialog for its casts.
 */
package com.talrera.module.selfshang

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.FlipCardJCInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.kt.setRichTextContent
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.WebViewActivity
import com.talrera.module.wawajiLive.WaWaFragment
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.view.CommonItemDecoration
import com.talrera.voicebroadcast.databinding.FrFanpaiJcBinding
import com.talrera.wawaji.R

/**
 * 翻牌界面的抽签界面
 */
class FlipCardChiFragment : BaseKtFragment<FrFanpaiJcBinding>() {

    /**
     * Filled from myTimes in each pool response. While it is zero, box taps are ignored; the
     * button toast reports its value.
     */
    private var remainingChances = 0
    /**
     * Stays null until onViewCreated loads it from assets, which happens before either grid binds.
     * MyAdapter.convert applies it to the box number views.
     */
    private var typeface: Typeface? = null
    /**
     * Guards requestOpenCard so that only one open request is in flight. Only the failure callback
     * resets it. On success the dialog is dismissed, so it stays true.
     */
    var clickOpen = false
    /**
     * Each adapter is built on first access, which is in onViewCreated, so context is already
     * attached.
     */
    private val myHeadAdapter by lazy { MyHeadAdapter(context, R.layout.jt) }
    private val adapter by lazy { MyAdapter(context, R.layout.js) }
    /**
     * Created only when leftTime is positive. onDestroy cancels it so onFinish cannot trigger an
     * open after the fragment is gone.
     */
    private var countDownTimer: TimeCount? = null
    /**
     * Set by TimeCount.onFinish, so a failed automatic open dismisses the dialog instead of
     * leaving the expired screen open.
     */
    private var timeUp = false
    lateinit var room: EnterRoomInfo.RoomInfo
    /**
     * Countdown length in seconds, which newInstance overwrites. A positive value starts the
     * timer, and zero or less shows the guarantee and compliance texts instead.
     */
    private var leftTime = 15
    private fun getHeadAdapter(): MyHeadAdapter {
        return myHeadAdapter
    }

    private fun getBoxAdapter(): MyAdapter {
        return adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            typeface = Typeface.createFromAsset(App.mContext.assets, "fonts/Barlow-ExtraBold.ttf")
            rvHead.layoutManager = GridLayoutManager(context, 5)
            rvHead.adapter = getHeadAdapter()
            rvHead.addItemDecoration(CommonItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.yy),
                    resources.getDimensionPixelSize(R.dimen.yy),
                    resources.getDimensionPixelSize(R.dimen.pw), 0,
                    resources.getDimensionPixelSize(R.dimen.pw), 0))

            rvList.layoutManager = GridLayoutManager(context, 5)
            rvList.adapter = getBoxAdapter()
            rvList.addItemDecoration(CommonItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.yl),
                    resources.getDimensionPixelSize(R.dimen.oy),
                    resources.getDimensionPixelSize(R.dimen.y9),
                    resources.getDimensionPixelSize(R.dimen.z_),
                    resources.getDimensionPixelSize(R.dimen.z_),
                    resources.getDimensionPixelSize(R.dimen.oy)
            ))

            // The pool request is asynchronous, so the countdown below starts without waiting for
            // the response.
            loadFlipCardPool()
            //倒计时
            if (leftTime > 0) {
                hideViews(tvTitle)
                showViews(tvTime)
                // For example, leftTime 15 gives 15000 ms with a tick every 1000 ms, so onTick
                // shows the remaining seconds and onFinish opens automatically.
                countDownTimer = TimeCount(1000 * leftTime.toLong(), 1000).apply { start() }
            } else {
                //保底信息
                val totalTradingValue = room.totalTradingValue
                if (totalTradingValue > 0) {
                    showViews(tvBj)
                    // The "{x}" placeholder takes the room's value, e.g. 30 replaces "{x}" with
                    // "30". If the tip text is null, the label is set to null.
                    tvBj.text = App.myAccount.data.switchData.guaranteedWinTipText?.replace("{x}", totalTradingValue.toString())
                }
                //合规信息
                val complianceInfo = room.complianceInfo
                if (complianceInfo != null && !TextUtils.isEmpty(complianceInfo.prizePoolDetail)) {
                    showViews(tvTips)
                    LogUtil.dx("合规信息：${complianceInfo.prizePoolDetail}")
                    // Links in the rich text open in WebViewActivity through openWebPage.
                    setRichTextContent(tvTips, complianceInfo.prizePoolDetail) {
                        openWebPage(it)
                    }
                } else {
                    hideViews(tvTips)
                }
            }
            //按钮
            ivBottom.setOnClickListener {
                // The label text doubles as state. loadFlipCardPool and refreshSelection set it,
                // and this branch reads it back. Any label other than the two matched here, such
                // as the ready-to-open text, sends the open request.
                val text = tvSelect.text
                when (text) {
                    "去抓娃娃" -> {
                        (parentFragment as FlipCardDialog).dismissAllowingStateLoss()
                    }
                    "请选赏" -> {
                        showToast(1, "您有${remainingChances}次选赏机会，请选择格子~")
                    }
                    else -> {
                        requestOpenCard()
                    }
                }
            }
        }


    }

    override fun onDestroy() {
        // Cancelling before super stops further ticks and the final onFinish callback.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun loadFlipCardPool() {
        App.mContext.retrofit.create(DollService::class.java).reqFlipCardPool(room.dollId)
                .enqueue(object : Tcallback<BaseEntity<FlipCardJCInfo>>() {
                    override fun onCallback(data: BaseEntity<FlipCardJCInfo>, code: Int) {
                        // Only a positive code updates the views. On any other callback the pool
                        // keeps its previous contents.
                        if (code > 0) {
                            viewBinding?.run {
                                // Both lists are replaced whole with each response.
                                getHeadAdapter().setNewData(data.data.goodsList)
                                getBoxAdapter().setNewData(data.data.boxList)
                                tvTitle.text = data.data.description
                                tvLeftNum.text = "剩余奖品数量：${data.data.leftNum} / ${data.data.totalNum}"

                                // A null grandparent skips the count update. A non-null
                                // grandparent must be a WaWaFragment for this cast.
                                val waf = (parentFragment?.parentFragment) as WaWaFragment?
                                waf?.flushFlipCount(data.data.leftNum, data.data.totalNum)

                                // For example, 3 left of 10 total gives max 10 and progress 3.
                                progressbar.max = data.data.totalNum
                                progressbar.progress = data.data.leftNum
                                remainingChances = data.data.myTimes
                                //是否没得抽了
                                val isRunOut = data.data.sellout && data.data.leftTime > 0
                                tvSelectCount.text = Html.fromHtml(App.mContext.resources
                                        .getString(R.string.e2, remainingChances))
                                // These params are changed in place. With chances, the button gets
                                // the y9 top margin and loses its bottom constraint (-1). Without
                                // chances, it gets margin 0 and is anchored to ivBottom's bottom.
                                val layoutParams = ivButton.layoutParams as ConstraintLayout.LayoutParams
                                if (remainingChances > 0) {
                                    tvSelect.text = "请选赏"
                                    ivBottom.isEnabled = true
                                    ivButton.isSelected = false
                                    layoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.y9)
                                    layoutParams.bottomToBottom = -1
                                    tvSelectContent.text = ""
                                } else {
                                    layoutParams.topMargin = 0
                                    layoutParams.bottomToBottom = ivBottom.id
                                    // Run out disables the button and shows its selected look with
                                    // the labels hidden. Otherwise the label becomes the go-grab
                                    // text, whose click only dismisses the dialog.
                                    if (isRunOut) {
                                        ivBottom.isEnabled = false
                                        ivButton.isSelected = true
                                        hideViews(tvSelect, tvSelectCount, tvSelectContent)
                                    } else {
                                        ivBottom.isEnabled = true
                                        ivButton.isSelected = false
                                        hideViews(tvSelectContent)
                                        tvSelect.text = "去抓娃娃"
                                    }
                                }
                            }
                        }
                    }
                })
    }

    private inner class MyHeadAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<FlipCardJCInfo.GoodsInfo>(context, layoutId) {

        override fun convert(helper: BaseViewHolder, item: FlipCardJCInfo.GoodsInfo) {
            helper.run {
                val levelIcon = item.levelIcon
                if (levelIcon.isNullOrEmpty()) {
                    setVisibleNotGone(R.id.qw, false)
                } else {
                    setVisibleNotGone(R.id.qw, true)
                    setImageUrl(R.id.qw, item.levelIcon)
                }

                // dollId -1 is a points reward, with drawable mr and a points label. 0 is the
                // no-prize entry, with drawable ms and a try-again label. A positive id uses the
                // doll's image and name.
                if (item.dollId <= 0) {
                    setImageResource(R.id.h2, if (item.dollId == -1) R.drawable.mr else R.drawable.ms)
                } else {
                    setImageUrl(R.id.h2, item.dollImg)
                }
                setText(R.id.ahe, when (item.dollId) {
                    -1 -> "${item.rewardValue} 积分"
                    0 -> "再接再厉"
                    else -> item.dollName
                })
                setText(R.id.ahc, "${item.leftNum}/${item.totalNum}")
                // Stock at zero or below shows the te marker and hides the probability. The
                // probability is formatted by APPUtils.subZeroAndDot and followed by a percent
                // sign.
                setVisible(R.id.te, item.leftNum <= 0)
                setText(R.id.aac, "${APPUtils.subZeroAndDot(item.probability)}%")
                setVisible(R.id.aac, item.leftNum > 0)
                setOnItemClickListener {
                    // Only entries with a positive dollId open FlipCardDetailDialog.
                    if (item.dollId <= 0) return@setOnItemClickListener
                    FlipCardDetailDialog.newInstance(item).showAllowingLoss(childFragmentManager, null)
                }
            }
        }
    }

    private inner class MyAdapter(context: Context?, layoutId: Int) : RecyclerAdapter<FlipCardJCInfo.BoxInfo>(context, layoutId) {

        override fun onBindLoadingHolder(helper: BaseViewHolder) {
            super.onBindLoadingHolder(helper)
            // Placeholder shown by the loading holder: image zy with a "no pool" text.
            helper.setImageResource(R.id.m8, R.drawable.zy)
                    .setText(R.id.m9, "暂无赏池")
        }

        override fun convert(helper: BaseViewHolder, item: FlipCardJCInfo.BoxInfo) {

            helper.run {
                setText(R.id.ann, "${item.boxId}")
                // State 1 shows the box's prize image, level icon and number in aj2. Any other
                // state shows the pickable face, with the number in ann and the selected look
                // taken from item.isSelected.
                setVisible(R.id.ann, item.state != 1)
                setTypeface(R.id.aj2, typeface)
                setTypeface(R.id.ann, typeface)
                if (item.state == 1) {
                    if (item.dollId <= 0) {
                        setImageResource(R.id.h2, if (item.dollId == -1) R.drawable.mr else R.drawable.ms)
                    } else {
                        setImageUrl(R.id.h2, item.cover)
                    }
                    val levelIcon = item.levelIcon
                    if (levelIcon.isNullOrEmpty()) {
                        setVisibleNotGone(R.id.qw, false)
                    } else {
                        setVisibleNotGone(R.id.qw, true)
                        setImageUrl(R.id.qw, item.levelIcon)
                    }

                    setVisible(R.id.aj2, true)
                    setVisible(R.id.rc, true)
                    setVisible(R.id.r4, false)

                    setText(R.id.aj2, "${item.boxId}")
                } else {
                    setVisibleNotGone(R.id.qw, false)
                    setVisibleNotGone(R.id.aj2, false)

                    setVisible(R.id.rc, false)
                    setVisible(R.id.r4, true)
                    setSelected(R.id.ann, item.isSelected)
                    setSelected(R.id.r4, item.isSelected)
                }

                setOnItemClickListener {
                    // Boxes in state 1 cannot be picked, and nothing can be picked once no chances
                    // remain.
                    if (item.state == 1 || remainingChances == 0) {
                        return@setOnItemClickListener
                    }
                    if (item.isSelected) {
                        unSelectItem(item)
                    } else {
                        setSelectItem(item)
                    }
                    // The labels are refreshed from the new selection, and the whole grid is
                    // rebound so every box's selected look matches.
                    refreshSelection()
                    notifyDataSetChanged()
                }
            }
        }
    }


    private fun openWebPage(url: String?) {
        WebViewActivity.toWebView(context, url)
    }

    private fun refreshSelection() {
        viewBinding?.apply {
            // The summary joins the box ids. For example, boxes 3 and 7 build "3、7、", and deleting
            // the last character gives "已选：3、7号奖品". This branch only runs with at least one item,
            // so the builder is never empty.
            getBoxAdapter().getSelectItems().run {
                if (isEmpty()) {
                    tvSelect.text = "请选赏"
                    hideViews(tvSelectContent)
                } else {
                    showViews(tvSelectContent)
                    tvSelect.text = "选好了，开奖！"
                    val sb = StringBuilder()
                    for (i in indices) {
                        val info = get(i)
                        sb.append(info.boxId).append("、")
                    }
                    sb.deleteCharAt(sb.toString().length - 1)
                    tvSelectContent.text = "已选：${sb}号奖品"
                }
            }
        }

    }

    private fun requestOpenCard() {
        // A second tap or the timer firing during a pending request returns here.
        if (clickOpen) return
        clickOpen = true
        val selectedBoxId = getSelectedBoxId()
        // With no selection, the request asks for a random open (1) and sends an empty box id.
        // Otherwise it sends 0 and the first selected box only.
        val randomOpen = if (selectedBoxId.isNotEmpty()) 0 else 1
        App.mContext.retrofit.create(DollService::class.java).reqOpenFlipCard(room.dollId, selectedBoxId, randomOpen)
                .enqueue(object : Tcallback<BaseEntity<FlipCardJCInfo>>() {
            override fun onCallback(data: BaseEntity<FlipCardJCInfo>, code: Int) {
                if (code > 0) {
                    // Inside WaWaLiveRoomActivity, the grandparent WaWaFragment shows the result
                    // and refreshes its counts. Elsewhere, FlipCardResultV2Dialog is shown on the
                    // activity's manager with the FlipCardDialog's btnClick2Listener.
                    // supportFragmentManager and listener are used only in that second path.
                    val supportFragmentManager =  if (activity is WaWaLiveRoomActivity) {
                        parentFragment?.parentFragment?.childFragmentManager
                    } else {
                        (activity as BaseActivity<*, *>).supportFragmentManager

                    }
                    val listener = if (activity is WaWaLiveRoomActivity) {
                        parentFragment?.parentFragment as WaWaFragment
                    } else {
                        (parentFragment as FlipCardDialog).btnClick2Listener
                    }
                    if (activity is WaWaLiveRoomActivity) {
                        (parentFragment?.parentFragment as WaWaFragment).run {
                            flushFlipCount(data.data.leftNum, data.data.totalNum)
                            showFlipCardResultDialog(data.data, 10, (this@FlipCardChiFragment.parentFragment as FlipCardDialog).tradingCatch)
                        }
                    } else {
                        FlipCardResultV2Dialog.newInstance(data.data, listener).showAllowingLoss(supportFragmentManager, null)
                    }
                    (parentFragment as FlipCardDialog).dismissAllowingStateLoss()
                } else {
                    // The flags are cleared before the list, because clearing the list first would
                    // lose the items whose isSelected must be reset.
                    clickOpen = false
                    getBoxAdapter().getSelectItems().forEach { it.isSelected = false }
                    getBoxAdapter().getSelectItems().clear()
                    refreshSelection()
                    getBoxAdapter().notifyDataSetChanged()
                    // After an automatic open fails, the dialog is closed because no time is left
                    // to pick again.
                    if (timeUp) {
                        (parentFragment as FlipCardDialog).dismissAllowingStateLoss()
                    }
                }
            }
        })
    }

    private fun getSelectedBoxId(): String {
        // Only the first selected box is sent, even when several are selected. With none, it
        // returns an empty string, which requestOpenCard pairs with the random flag.
        return if (getBoxAdapter().getSelectItems().size == 0) "" else "${getBoxAdapter().getSelectItems()[0].boxId}"
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {//参数依次为总时长,和计时的时间间隔

        override fun onFinish() {//计时完毕时触发
            // Set before the request so the failure callback sees that time has run out.
            timeUp = true
            requestOpenCard()
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            // Integer division truncates, e.g. 14500 ms shows 14.
            val second = millisUntilFinished / 1000
            viewBinding?.tvTime?.let {
                it.text = Html.fromHtml(resources.getString(R.string.e3, second))
            }
        }
    }

    companion object {
        /**
         * The bundle stays empty. room and leftTime go straight into fields, and room must be set
         * here because onViewCreated reads it right away.
         */
        fun newInstance(room: EnterRoomInfo.RoomInfo, leftTime: Int): FlipCardChiFragment {
            val args = Bundle()
            val fragment = FlipCardChiFragment()
            fragment.arguments = args
            fragment.room = room
            fragment.leftTime = leftTime
            return fragment
        }
    }
}
