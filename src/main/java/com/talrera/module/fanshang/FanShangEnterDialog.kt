/*
 * Shows a prize-pool dialog and closes it on its own after three seconds. newInstance must set the
 * pool data before the view is created, because onViewCreated reads it. onViewCreated splits the
 * prize list between two adapters. The first three prizes go to a three-column grid inside a
 * header view, and the rest go to a four-column list below that header. A countdown timer is
 * started in onViewCreated, updates the time label on each tick, dismisses the dialog when it
 * finishes, and is cancelled when the view is destroyed.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.other.ShangChiBean
import com.talrera.module.adapter.Gdm
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.view.CommonItemDecoration
import com.talrera.view.ComposeTextView
import com.talrera.voicebroadcast.databinding.DialogFanshangEnterBinding
import com.talrera.voicebroadcast.databinding.FrFanshangHeadBinding
import com.talrera.wawaji.R

class FanShangEnterDialog : CompatDialogK<DialogFanshangEnterBinding>() {

    private lateinit var headBinding: FrFanshangHeadBinding
    /**
     * This is lateinit and is assigned only by newInstance, so reading it before that throws.
     */
    private lateinit var shangChiData: ShangChiBean

    private inner class MyTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the value, so 1 is added to make the label count down from 3
            // instead of 2. For example, 2998 ms gives 2 + 1 = 3.
            val lastSec = millisUntilFinished / 1000 + 1
            // viewBinding can be null once the view is gone, and then this update is skipped.
            viewBinding?.tvTime?.text = "（${lastSec}s 后自动关闭弹框 左下角详情可查看）"
        }

        override fun onFinish() {
            // 关闭弹框
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs 3000 ms in total with a tick every 1000 ms. It is created once per dialog instance.
     */
    private val timer by lazy { MyTimer(3000, 1000) }

    /**
     * Both adapters use MyAdapter. The layout id passed in also chooses the label bias and text
     * size in convert.
     */
    private val adapter by lazy { MyAdapter(activity, R.layout.k3) }

    private val headAdapter by lazy { MyAdapter(activity, R.layout.k2) }

    /**
     * Inflated once, on first access. It also assigns headBinding as a side effect. It is first
     * read from onViewCreated, when viewBinding exists, so rvList can act as the parent for its
     * layout params.
     */
    private val headView by lazy {
        val headView = layoutInflater.inflate(R.layout.hn, viewBinding?.rvList, false)
        headBinding = FrFanshangHeadBinding.bind(headView)
        val paddingStart = APPUtils.getWidth(context, 2.9f)
        val paddingEnd = APPUtils.getWidth(context, 3.2f)
        val itemSpacing = App.mContext.resources.getDimensionPixelSize(R.dimen.oy)
        val layoutManager = GridLayoutManager(context, 3)
        headBinding.rvHead.layoutManager = layoutManager
        headBinding.rvHead.adapter = headAdapter
        val itemDecoration = Gdm(paddingStart, itemSpacing, paddingEnd, 0, paddingEnd)
        headBinding.rvHead.addItemDecoration(itemDecoration)
        return@lazy headView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.i4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            val paddingStart = APPUtils.getWidth(context, 1.9f)
            val paddingEnd = APPUtils.getWidth(context, 2.7f)
            val itemSpacing = App.mContext.resources.getDimensionPixelSize(R.dimen.pl)
            val layoutManager = GridLayoutManager(context, 4)
            // the header view spans the whole row
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With four spans per row, every prize after the header takes one column.
                    return if (position == 0) {
                        4
                    } else {
                        1
                    }
                }
            }
            val layoutParams = rvList.layoutParams as ConstraintLayout.LayoutParams
            // Caps the list height at 60.8% of the height from APPUtils.getHeight. For example,
            // 2000 px gives 1216 px, and past that the list scrolls.
            layoutParams.matchConstraintMaxHeight = (APPUtils.getHeight(context) * 0.608f).toInt()
            rvList.layoutManager = layoutManager
            rvList.adapter = adapter
            val itemDecoration = CommonItemDecoration(paddingEnd, itemSpacing, paddingStart, paddingEnd, paddingStart, itemSpacing)
            rvList.addItemDecoration(itemDecoration)
            // The header is attached before any data, so it holds position 0, the position the
            // span lookup gives the full row.
            adapter.setTopView(headView)
            tvCount.text = "赏品数量（余${shangChiData.leftNum}件/总数${shangChiData.poolNum}件）"
            // 前三个
            if (shangChiData.list.size > 3) {
                // For 5 prizes, the header gets indices 0 to 2 and the main list gets 3 and 4.
                // With 3 or fewer, the header gets them all and the main list stays empty.
                val list1 = shangChiData.list.subList(0, 3)
                val list2 = shangChiData.list.subList(3, shangChiData.list.size)
                headAdapter.setNewData(list1)
                adapter.setNewData(list2)
            } else {
                headAdapter.setNewData(shangChiData.list)
            }
        }
        // The timer starts only after the lists are filled.
        timer.start()
    }

    override fun onDestroyView() {
        // Cancelled before super so that onFinish cannot run after the view has been torn down.
        timer.cancel()
        super.onDestroyView()
    }

    /**
     * Binds one prize row. The layout field tells header rows (k2) apart from main-list rows.
     */
    private inner class MyAdapter(context: Context?, private val layout: Int) : RecyclerAdapter<ShangChiBean.LotteryVos>(context, layout) {
        override fun convert(helper: BaseViewHolder, item: ShangChiBean.LotteryVos) {
            val stock = item.stock
            helper.apply {
                setImageUrl(R.id.sh, item.dollImg)
                // Marks the prize as used up when its stock is zero or below.
                setVisible(R.id.v6, stock <= 0)
                if (!item.bgImg.isNullOrEmpty()) {
                    setImageUrl(R.id.us, item.bgImg)
                }
                setText(R.id.ajp, item.dollName)
                setText(R.id.ak3, "${item.stock}/${item.totalStock}")
                val text = item.loRewName
                // When loRewName is null or empty, the label comes from ShangChiBean.getTypeString
                // for the reward type.
                setComposeText(R.id.ag8, if (text.isNullOrEmpty()) {
                    ShangChiBean.getTypeString(item.rewardType)
                } else {
                    text.toString()
                })
                val composeTextView = getView<ComposeTextView>(R.id.ag8)
                // "First" and "Last" labels get dark text centred horizontally. Other labels get
                // white text biased left, at 0.25 in header rows and 0.35 in main-list rows.
                if (composeTextView.getLeftText() == "First" || composeTextView.getLeftText() == "Last") {
                    composeTextView.setTextColor(0xFF161723.toInt())
                    val layoutParams = composeTextView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.horizontalBias = 0.5f
                } else {
                    composeTextView.setTextColor(Color.WHITE)
                    val layoutParams = composeTextView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.horizontalBias = if (layout == R.layout.k2) {
                        0.25f
                    } else {
                        0.35f
                    }
                }
                // A negative rewardType shows the fixed text instead of a probability, and its
                // size then comes from R.dimen.oy.
                setText(R.id.a_p, if (item.rewardType < 0) {
                    "赠送"
                } else {
                    "${APPUtils.subZeroAndDot(item.probability)}%"
                })
                setTextSize(R.id.a_p, context.resources.getDimension(if (item.rewardType < 0) {
                    R.dimen.oy
                } else if (layout == R.layout.k2) {
                    R.dimen.p_
                } else {
                    R.dimen.yl
                }))
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(data: ShangChiBean): FanShangEnterDialog {
            val args = Bundle()
            val fragment = FanShangEnterDialog()
            fragment.arguments = args
            fragment.shangChiData = data
            return fragment
        }
    }
}
