/*
 * Shows the chip records for one doll in a dialog, as a four-column grid. Each cell has an image,
 * a formatted catch time and a remaining-time countdown. newInstance sets the doll id.
 * onViewCreated then builds the adapter and decoration, hooks a layout listener and calls
 * requestData, whose network callback fills the adapter and the header views. The first layout
 * with a non-empty adapter lets the listener cap the list height when there are more than 16
 * items.
 */
package com.talrera.module.chipCompose

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.talrera.bean.chip.DollChipListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.adapter.Gdm
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.FormatUtils
import com.talrera.util.TransitionTime
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogDollsChipListBinding
import com.talrera.wawaji.R

class DollsChipListDialog : CompatDialogK<DialogDollsChipListBinding>() {
    /**
     * This is lateinit and only newInstance sets it; requestData reads it, so an instance made any
     * other way throws on first use.
     */
    private lateinit var dollId: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvList.layoutManager =
            GridLayoutManager(context, 4)
        viewBinding.rvList.adapter = object :
            RecyclerAdapter<DollChipListInfo.DollChipItemInfo>(context, R.layout.jr) {
            override fun convert(
                helper: BaseViewHolder,
                item: DollChipListInfo.DollChipItemInfo
            ) {
                // A null or empty image URL falls back to a local drawable, so a recycled cell
                // never keeps the previous item's picture.
                if (item.image.isNullOrEmpty())
                    helper.setImageResource(R.id.t0, R.drawable.q_)
                else
                    helper.setImageUrl(R.id.t0, item.image)

                // catchTime is rendered with a full year-month-day hour:minute:second pattern.
                helper.setText(
                    R.id.afp,
                    TransitionTime.convert(
                        item.catchTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                )
                helper.setText(
                    R.id.aju,
                    FormatUtils.countdownDayForPiece(item.leftTime)
                )
            }
        }

        val spaceL = requireContext().resources.getDimensionPixelSize(R.dimen.qv)
        val spaceR = requireContext().resources.getDimensionPixelSize(R.dimen.z_)
        val spaceT = requireContext().resources.getDimensionPixelSize(R.dimen.oy)
        val spaceB = requireContext().resources.getDimensionPixelSize(R.dimen.se)
        // The four dimension sizes are passed to Gdm; spaceT is used again below when spacing is
        // added to the computed height.
        val decoration = Gdm(spaceL, 0, spaceR, spaceT, spaceB)
        viewBinding.rvList.addItemDecoration(decoration)
        // This runs on every global layout until the adapter holds items. The data arrives later
        // from requestData, so early layouts see zero items and return at once.
        viewBinding.rvList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                @Suppress("UNCHECKED_CAST") val adapter =
                    viewBinding.rvList.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>
                val itemCount = adapter.itemCount
                if (itemCount == 0) {
                    return
                }

                // The listener is removed before measuring, so the height change and requestLayout
                // below cannot run this logic again; it runs once, for the first non-empty count.
                viewBinding.rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)
                //动态设置RecyclerView高度
                var height = 0
                // With 16 or fewer items the list keeps its layout height. Above that, the height
                // is the sum of the four first-row cell heights, plus 5/6 of one cell, plus four
                // spaceT gaps. Example: 120px cells give 480, then 480/4=120 and 120*5/6=100, so
                // the height is 580 + 4*spaceT.
                if (itemCount > 16) {
                    for (index in 0 until 4) {//这里是第一行数据的item的height
                        val holder =
                            viewBinding.rvList.findViewHolderForLayoutPosition(index) as BaseViewHolder
                        height += holder.getView<View>(R.id.i1).height
                    }
                    //高度为第一行加上5/6行及间距
                    height += (height / 4 * 5f / 6).toInt() + (spaceT * 4)
                    viewBinding.rvList.layoutParams.height = height
                    viewBinding.rvList.requestLayout()
                }
            }
        })

        // This must come after the adapter is set, because the callback casts that adapter and
        // fills it.
        requestData()
    }

    /**
     * The host must be a BaseActivity; its api issues the request for dollId.
     */
    private fun requestData() {
        val activity = activity as BaseActivity<*, *>
        activity.api.reqDollChipList(dollId)
            .enqueue(object :
                Tcallback<BaseEntity<DollChipListInfo>>() {
                override fun onCallback(result: BaseEntity<DollChipListInfo>?, code: Int) {
                    // A non-positive code or a null result leaves the dialog unchanged.
                    if (code <= 0 || result == null) return
                    @Suppress("UNCHECKED_CAST") val adapter =
                        viewBinding.rvList.adapter as RecyclerAdapter<DollChipListInfo.DollChipItemInfo>
                    // Filling the adapter triggers the layout that lets the listener above resize
                    // the list.
                    adapter.onLoadSuccess(result.data.dolls, false)
                    ImageUtil.loadInto(
                        this@DollsChipListDialog,
                        result.data.image,
                        viewBinding.civImg
                    )
                    viewBinding.tvDollName.text = result.data.name
                    // The string resource gets the total and current counts as text and is parsed
                    // as HTML, so any markup in it is rendered.
                    viewBinding.tvChipCount.text = Html.fromHtml(
                        requireContext().resources.getString(
                            R.string.dl,
                            result.data.totalNum.toString(),
                            result.data.num.toString()
                        )
                    )
                }
            })
    }

    companion object {
        /**
         * The arguments bundle stays empty; dollId is assigned straight onto the instance.
         */
        fun newInstance(dollId: String): DollsChipListDialog {
            val args = Bundle()
            val fragment = DollsChipListDialog()
            fragment.arguments = args
            fragment.dollId = dollId
            return fragment
        }
    }
}
