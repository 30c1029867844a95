/*
 * Shows a dialog listing the large images of one doll, which are fetched by id once the view
 * exists. newInstance stores the id and the optional name directly on fields. onViewCreated then
 * sets the title and an empty list adapter, and launches loadDollInfo in the lifecycle scope.
 * loadDollInfo fills that same adapter from the comma-separated image2 field of the response.
 */
package com.talrera.module.wawajiLive

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.compose.kt.responseV2
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogGiftDetailBinding
import com.talrera.wawaji.R
import kotlinx.coroutines.launch

class GiftDetailDialog : CompatDialogK<DialogGiftDetailBinding>() {

    /**
     * Assigned only in newInstance; because it is lateinit, loadDollInfo needs the dialog to have
     * been built through newInstance.
     */
    private lateinit var dollId: String
    private var dollName: String? = null

    companion object {

        @JvmStatic
        fun newInstance(dollId: String, dollName: String?): GiftDetailDialog {
            val args = Bundle()
            val fragment = GiftDetailDialog()
            fragment.arguments = args
            fragment.dollId = dollId
            fragment.dollName = dollName
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the doll name as the title and falls back to a fixed text when newInstance was
        // given null.
        viewBinding.tvTitle.text = dollName ?: "礼品详情"
        viewBinding.rvList.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty here; loadDollInfo later casts rvList.adapter back to
        // RecyclerAdapter, so any other adapter type would break those casts.
        viewBinding.rvList.adapter = object : RecyclerAdapter<String>(context, R.layout.jk) {
            // Overrides the loading-holder binding to set a fixed image and message instead of the
            // default.
            override fun onBindLoadingHolder(helper: BaseViewHolder) {
                super.onBindLoadingHolder(helper)
                helper.setImageResource(R.id.m8, R.drawable.zw)
                helper.setText(R.id.m9, "暂无大图内容哦~")
            }

            override fun convert(helper: BaseViewHolder, item: String) {
                helper.setImageUrl(R.id.rw, item)
            }
        }

        // Uses the fragment's lifecycleScope, so the request is cancelled when the dialog is
        // destroyed.
        lifecycleScope.launch {
            loadDollInfo()
        }

    }

    private suspend fun loadDollInfo() {
        val response = App.mContext.retrofit.create(DollService::class.java)
            .reqDollInfo(dollId)
            .responseV2()
        // A null result from responseV2 and an empty image2 both end in the same
        // onLoadSuccess(null, false) call.
        if(response == null) {
            (viewBinding.rvList.adapter as RecyclerAdapter<*>).onLoadSuccess(null,false)
            return
        }
        val image2 = response.data.image2
        // image2 holds URLs joined by commas, so "a.jpg,b.jpg" becomes two rows; the parts are not
        // trimmed, so any spaces stay in the URLs.
        if(image2.isNullOrEmpty()) {
            (viewBinding.rvList.adapter as RecyclerAdapter<*>).onLoadSuccess(null,false)
        } else {
            (viewBinding.rvList.adapter as RecyclerAdapter<String>).setNewData(image2.split(","))
        }
    }

}
