/*
 * Lists the draw records for one doll id, fetched once through DollService when initData runs,
 * above a clickable text line that opens a web page. dollId is set only by newInstance and read
 * only by request. Setup and the request both run inside viewBinding?.let, so nothing happens when
 * the binding is null. The adapter's loading holder shows an empty-state text and image.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrera.bean.other.ScRcordBean
import com.talrera.bean.other.ScRcordBean.LotteryList
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseKtFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.WebViewActivity
import com.talrera.net.DollService
import com.talrera.view.ComposeTextView
import com.talrera.voicebroadcast.databinding.FrScRecordBinding
import com.talrera.wawaji.R
import kotlin.jvm.JvmStatic

class ScRecordFragment : BaseKtFragment<FrScRecordBinding>() {
    private val adapter by lazy {
        MyAdapter(context, R.layout.kd)
    }

    /**
     * Must be set before initData calls request; reading an unset lateinit throws.
     */
    private lateinit var dollId: String
    override fun initData() {
        super.initData()
        viewBinding?.let { binding ->
            binding.rvList.layoutManager = LinearLayoutManager(activity)
            binding.rvList.adapter = adapter

            adapter.setRefresh(true)


            val resStr = "已完结一番赏出赏记录"
            val span = SpannableString(resStr)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(v: View) {
                    WebViewActivity.toWebView(context, AppConfig.FS_RECORD)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Set after super so this color replaces the default link color.
                    ds.color = Color.parseColor("#5890FF")
                }
            }

            // The span covers the whole string, so any part of the text opens the record page.
            span.setSpan(clickableSpan, 0, resStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // ClickableSpan only receives taps with LinkMovementMethod; the transparent highlight
            // hides the pressed background.
            binding.tvRecord.movementMethod = LinkMovementMethod.getInstance()
            binding.tvRecord.highlightColor =
                App.mContext.resources.getColor(android.R.color.transparent);
            binding.tvRecord.text = span
            request()
        }
    }

    private inner class MyAdapter(context: Context?, resLayout: Int) :
        RecyclerAdapter<LotteryList>(context, resLayout) {
        override fun convert(helper: BaseViewHolder, item: LotteryList) {
            helper.setImageUrl(R.id.sm, item.avatar)
            helper.setText(R.id.akv, item.nick)
            helper.setText(R.id.ahe, item.dollName)

            // The cast requires the R.id.ani view in this layout to be a ComposeTextView.
            val composeTextView = (helper.getView(R.id.ani) as ComposeTextView)
            composeTextView.setLeftText(item.loRewName)
            // Applied only when fontColor is non-empty; Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            if (!item.fontColor.isNullOrEmpty()) {
                composeTextView.setTextColor(Color.parseColor(item.fontColor))
            }

            // The divider shows on every row but the last: with dataSize 5, positions 0 to 3 show
            // it and position 4 does not.
            helper.setVisibleNotGone(
                R.id.ar1,
                helper.layoutPosition != (dataSize - 1)
            )
        }

        /**
         * Replaces the loading holder's content with the empty-state text and image after the base
         * binding.
         */
        override fun onBindLoadingHolder(helper: BaseViewHolder) {
            super.onBindLoadingHolder(helper)
            helper.setText(R.id.m9, "暂无抽赏记录~")
            helper.setImageResource(R.id.m8, R.drawable.a6l)
        }
    }

    private fun request() {
        val service = retrofit.create(DollService::class.java)
        service.reqScRecordList(dollId).enqueue(object : Tcallback<BaseEntity<ScRcordBean>>() {
            override fun onCallback(t: BaseEntity<ScRcordBean>?, code: Int) {
                // Only a positive code with a non-null body updates the list; any other response
                // leaves the adapter as it was.
                if (code > 0 && t != null) {
                    adapter.onLoadSuccess(t.data.list, false)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): ScRecordFragment {
            val args = Bundle()
            val fragment = ScRecordFragment()
            fragment.arguments = args
            fragment.dollId = dollId
            return fragment
        }
    }
}
