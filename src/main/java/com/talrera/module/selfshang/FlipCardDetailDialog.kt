/*
 * Shows a detail popup for one prize item: the name and two images come straight from the passed
 * GoodsInfo, then a DollService request by dollId fills in the points line and a vertical list of
 * extra images. onViewCreated binds the static fields and attaches the adapter before calling
 * loadDollInfo, so the asynchronous reply has a list to fill.
 */
package com.talrera.module.selfshang

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.dolls.DollsDetailsEntity
import com.talrera.bean.other.FlipCardJCInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogFanpaiDetailBinding
import com.talrera.wawaji.R

class FlipCardDetailDialog: CompatDialogK<DialogFanpaiDetailBinding>() {

    companion object {

        /**
         *dolls details
         */
        fun newInstance(info: FlipCardJCInfo.GoodsInfo): FlipCardDetailDialog {
            val args = Bundle()

            val fragment = FlipCardDetailDialog()
            // The bundle stays empty; goodsInfo is set only as a field on this instance, so it
            // must be supplied through newInstance before the view is created.
            fragment.arguments = args
            fragment.goodsInfo = info
            return fragment
        }
    }
    private lateinit var goodsInfo: FlipCardJCInfo.GoodsInfo
    /**
     * Built on first use with the fragment's context at that moment; each row binds one image URL
     * string into t1.
     */
    private val _adapter by lazy { MyAdapter(context, R.layout.jl) }

    private fun getAdapter(): MyAdapter {
        return _adapter
    }


    private class MyAdapter(context: Context?, layout: Int) : RecyclerAdapter<String>(context, layout) {
        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setImageUrl(R.id.t1, item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.i8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding?.apply {
            tvDollName.text = goodsInfo.dollName
            ImageUtil.loadInto(this@FlipCardDetailDialog, goodsInfo.dollImg, civDoll)
            ImageUtil.loadInto(this@FlipCardDetailDialog, goodsInfo.levelIcon, ivBk)

            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = getAdapter()

            loadDollInfo()
        }
    }

    /**
     * 加载娃娃信息
     */
    private fun loadDollInfo() {
        val dollService = App.mContext.retrofit.create(DollService::class.java)
        val call = dollService.reqDollInfo(goodsInfo.dollId.toString())
        call.enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
            override fun onCallback(bean: BaseEntity<DollsDetailsEntity>, code: Int) {
                // Only a positive code is treated as success; otherwise the dialog keeps its name
                // and images and shows no points or list.
                if (code > 0) {
                    viewBinding?.apply {
                        tvPoint.text = "可兑积分：" + bean.data.score
                    }
                    // The points line is set before this check, so a doll with no extra images
                    // still shows its score and leaves the list empty.
                    if(bean.data.image2.isNullOrEmpty()) return
                    // image2 is a comma-separated URL string, e.g. "a.jpg,b.jpg" becomes two rows.
                    val list = bean.data.image2!!.split(",").toList()
                    getAdapter().setNewData(list)
                }
            }
        })
    }

}
