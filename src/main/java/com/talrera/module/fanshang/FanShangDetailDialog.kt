/*
 * Shows the details of one lottery entry as a dialog: a header with the reward label, doll name
 * and points, then a vertical list of images fetched from the server. newInstance stores the entry
 * in a lateinit field, and the arguments bundle it attaches is empty. onViewCreated fills the
 * header from that field and then starts loadDollInfo. The request callback splits the doll's
 * comma-separated image2 value into URLs and hands them to MyAdapter, which binds one image per
 * row.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.bean.dolls.DollsDetailsEntity
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogFanshangDetailBinding
import com.talrera.wawaji.R

class FanShangDetailDialog : CompatDialogK<DialogFanshangDetailBinding>() {
    /**
     * Set only by newInstance and read in onViewCreated and loadDollInfo, so it must be assigned
     * before the view is created.
     */
    private lateinit var lotteryVos: ShangChiBean.LotteryVos

    private val adapter: MyAdapter by lazy {
        MyAdapter(activity, R.layout.jk)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.i8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            val typeString =
                if (lotteryVos.loRewName.isNullOrEmpty()) ShangChiBean.getTypeString(lotteryVos.rewardType) else "${lotteryVos.loRewName}"
            tvShang.text = "${typeString}赏"
            tvTitle.text = ("：${lotteryVos.dollName}")
            tvPointName.text = ("${lotteryVos.point}积分")

            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = adapter
            loadDollInfo()
        }
    }


    private fun loadDollInfo() {
        val api = App.mContext.retrofit.create(DollService::class.java)
        api.reqDollInfo(lotteryVos.dollId)
            .enqueue(object : Tcallback<BaseEntity<DollsDetailsEntity>>() {
                override fun onCallback(t: BaseEntity<DollsDetailsEntity>, code: Int) {
                    // Only a positive code is handled as success; on any other code the list keeps
                    // whatever data it had.
                    if (code > 0) {
                        val image2: String? = t.data.image2
                        if (!image2.isNullOrEmpty()) {
                            // No trimming or filtering is done: "a.jpg,b.jpg" gives two items, and
                            // "a.jpg," gives a second, empty item.
                            val toList = image2.split(",").toList()
                            adapter.setNewData(toList)
                        } else {
                            // Passes null rather than an empty list when image2 is missing or
                            // empty.
                            adapter.setNewData(null)
                        }
                    }
                }
            })
    }

    /**
     * Each item is one image URL, loaded into the row's R.id.rw view by convert.
     */
    private inner class MyAdapter(context: Context?, layout: Int) :
        RecyclerAdapter<String>(context, layout) {
        /**
         * Puts a fixed message and drawable into the holder that the base adapter binds through
         * this hook.
         */
        override fun onBindLoadingHolder(helper: BaseViewHolder) {
            super.onBindLoadingHolder(helper)
            helper.setText(R.id.m9, "暂无详细内容哦~")
            helper.setImageResource(R.id.m8, R.drawable.a6m)
        }

        override fun convert(helper: BaseViewHolder, item: String) {
            helper.setImageUrl(R.id.rw, item)
        }
    }

    companion object {
        fun newInstance(lotteryVos: ShangChiBean.LotteryVos): FanShangDetailDialog {
            val args = Bundle()
            val fragment = FanShangDetailDialog()
            fragment.arguments = args
            fragment.lotteryVos = lotteryVos
            return fragment
        }
    }
}
