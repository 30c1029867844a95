/*
 * Shows a bean's entries in a four-column grid, with every entry whose reward type is negative
 * moved into a three-column grid inside a head view that takes the whole first row. The bean can
 * arrive through newInstance or setNewData before the view exists, so onViewCreated fills the
 * lists only if data is already set. fillList splits the entries between the two adapters and
 * attaches or drops the head view to match. Both grids bind rows through MyAdapter, and tapping a
 * row opens a detail dialog in the child fragment manager.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrera.bean.other.ShangChiBean
import com.talrera.bean.other.ShangChiBean.LotteryVos
import com.talrera.module.app.App
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.util.GdmV2
import com.talrera.voicebroadcast.databinding.FrFanshangHeadBinding
import com.talrera.voicebroadcast.databinding.FrFanshangShowBinding
import com.talrera.wawaji.R
import android.content.Context
import kotlin.jvm.JvmStatic

class FanShangShowFragment : BaseKtFragment<FrFanshangShowBinding>() {
    /**
     * Backs the nested head grid; adapter below backs the outer list, whose top view is the head
     * view.
     */
    private val headAdapter by lazy {
        MyAdapter(activity, R.layout.kf)
    }
    private val adapter by lazy {
        MyAdapter(activity, R.layout.kg)
    }
    /**
     * Created on first access, which is the setTopView call in onViewCreated; creating it is also
     * what assigns headBinding.
     */
    private val headView by lazy {
        createHeadView()
    }

    private lateinit var headBinding: FrFanshangHeadBinding

    /**
     * Not kept in the arguments bundle, so onViewCreated checks isInitialized before filling.
     */
    private lateinit var data: ShangChiBean

    private fun fillList(binding: FrFanshangShowBinding) {
        // A null or empty list empties both adapters and drops the head view.
        if (data.list.isNullOrEmpty()) {
            headAdapter.setNewData(mutableListOf())
            resetList(binding.rvList)
            adapter.setNewData(mutableListOf())
            return
        }

        // Entries with a negative reward type go to the head grid.
        val head = data.list.filter { it.rewardType < 0 }
        // Example: reward types [-1, 2, 0, -3] put -1 and -3 in the head grid and 2 and 0 in the
        // main grid.
        if (head.isNotEmpty()) {
            headAdapter.setNewData(head)
            // A topCount of 0 means resetList dropped the head earlier; adding it back shifts
            // every main item down one position, so decorations are recomputed.
            if (adapter.topCount == 0) {
                adapter.setTopView(headView)
                binding.rvList.invalidateItemDecorations()
            }
            // The main grid gets only non-negative reward types; the bean's own list is left
            // intact.
            adapter.setNewData(data.list.filter { it.rewardType >= 0 })
        } else {
            resetList(binding.rvList)
            adapter.setNewData(data.list)
        }
    }

    /**
     * Without head entries the head view is dropped, so the main grid starts at position 0.
     */
    private fun resetList(rvList: RecyclerView) {
        adapter.setTopView(null)
        // Decoration offsets are per position, so they must be recalculated once index 0 becomes
        // an ordinary item.
        rvList.invalidateItemDecorations()
    }

    private fun createHeadView(): View {
        // Inflated against rvList for its layout params but not attached, since the adapter adds
        // it as a top view.
        val headView = layoutInflater.inflate(R.layout.hn, viewBinding?.rvList, false)

        headBinding = FrFanshangHeadBinding.bind(headView)

        headBinding.apply {
            val flm = GridLayoutManager(context, 3)
            rvHead.layoutManager = flm

            val p0 = App.mContext.resources.getDimensionPixelSize(R.dimen.p_)
            val p12 = App.mContext.resources.getDimensionPixelSize(R.dimen.pl)
            val p24 = App.mContext.resources.getDimensionPixelSize(R.dimen.yl)
            rvHead.adapter = headAdapter
            rvHead.addItemDecoration(GdmV2(p0, p24, p12, p12, 0))
        }

        return headView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.let {
            val p0 = App.mContext.resources.getDimensionPixelSize(R.dimen.p_)
            val p24 = App.mContext.resources.getDimensionPixelSize(R.dimen.yl)
            val p16 = App.mContext.resources.getDimensionPixelSize(R.dimen.pa)
            val p12 = App.mContext.resources.getDimensionPixelSize(R.dimen.pl)

            val glm = GridLayoutManager(context, 4)
            // The head at position 0 spans all four columns only while it is attached; otherwise
            // each item takes one cell, so the first row is positions 1 to 4 with a head and 0 to
            // 3 without.
            val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 && adapter.topCount > 0) 4 else 1
                }
            }
            glm.spanSizeLookup = spanSizeLookup
            it.rvList.layoutManager = glm
            it.rvList.adapter = adapter
            // The same span lookup goes to the decoration so it sees the full-width head row.
            it.rvList.addItemDecoration(GdmV2(p0, p12, p24, p16, p12, spanSizeLookup))


            // Attached by default before any data; fillList drops it again when no entry has a
            // negative reward type.
            adapter.setTopView(headView)
            if (::data.isInitialized) fillList(it)
        }


    }

    /**
     * This stores the bean; the lists are filled now if the view exists, otherwise when it is
     * created.
     */
    fun setNewData(chiBean: ShangChiBean) {
        this.data = chiBean
        viewBinding?.apply {
            fillList(this)
        }
    }

    private inner class MyAdapter(context: Context?, resLayout: Int) :
        RecyclerAdapter<LotteryVos>(context, resLayout) {
        override fun convert(helper: BaseViewHolder, item: LotteryVos) {

            helper.setImageUrl(R.id.sv, item.dollImg)
            // The R.id.vk marker shows once stock is zero or below.
            helper.setVisible(R.id.vk, item.stock <= 0)

            if (!item.bgImg.isNullOrEmpty()) {
                helper.setImageUrl(R.id.v7, item.bgImg)
            }

            helper.setText(R.id.al2, "${item.stock}/${item.totalStock}")
            helper.setText(R.id.ako, item.dollName)
            // Falls back to ShangChiBean.getTypeString(rewardType) when loRewName is null or
            // empty.
            helper.setComposeText(
                R.id.ah2,
                if (item.loRewName.isNullOrEmpty()) ShangChiBean.getTypeString(item.rewardType) else item.loRewName.toString()
            )

            helper.setText(R.id.aab, "${item.point}积分")
            // Head entries show a fixed label; others show the probability passed through
            // APPUtils.subZeroAndDot with a percent sign.
            helper.setText(
                R.id.aac,
                if (item.rewardType < 0) "赠送" else APPUtils.subZeroAndDot(item.probability) + "%"
            )

            // Hidden only for a non-negative reward type with no stock: type 1 with stock 0 hides
            // it, type -1 with stock 0 keeps it.
            helper.setVisible(R.id.aac, !(item.rewardType >= 0 && item.stock <= 0))


            helper.setOnItemClickListener { v ->
                showDetail(item, this@FanShangShowFragment, v)
            }
        }

        private fun showDetail(
            item: LotteryVos,
            fragment: FanShangShowFragment,
            v: View,
        ) {
            // Shown through the child fragment manager with showAllowingLoss, so the dialog is
            // tied to this fragment.
            FanShangDetailDialog.newInstance(item)
                .showAllowingLoss(fragment.childFragmentManager, null)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ShangChiBean): FanShangShowFragment {
            val args = Bundle()
            val fragment = FanShangShowFragment()
            fragment.arguments = args
            fragment.data = data
            return fragment
        }
    }
}
