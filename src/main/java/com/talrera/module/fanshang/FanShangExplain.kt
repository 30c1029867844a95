/*
 * Displays a doll's draw explanation as HTML in a scrollable TextView, inside a fragment. initData
 * sets a scrolling movement method and then calls request, which fetches the prize-pool data for
 * dollId. On success, the lotteryDesc text goes to setContent, which renders it with
 * Html.fromHtml. For each image in the HTML, the image getter returns a placeholder at once and
 * fills it when the download succeeds, then redraws the TextView.
 */
package com.talrera.module.fanshang

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod

import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKtFragment
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.view.InternalMovementMethod
import com.talrera.view.URLDrawable
import com.talrera.voicebroadcast.databinding.FrFanshangExplainBinding

class FanShangExplain : BaseKtFragment<FrFanshangExplainBinding>() {

    /**
     * Assigned by newInstance and read by request, so the fragment must be created through the
     * factory.
     */
    private lateinit var dollId: String

    private val fragmentActivity by lazy {
        activity
    }

    override fun initData() {
        super.initData()
        // Temporary; setContent replaces it with InternalMovementMethod once content has arrived.
        viewBinding?.tvExplain?.movementMethod = ScrollingMovementMethod.getInstance()
        request()
    }


    /**
     * 处理内容
     */
    fun setContent(content: String) {

        // Empty content leaves the current text and movement method untouched.
        if (!TextUtils.isEmpty(content)) {
            // Html.fromHtml calls this for each image source s and uses the returned holder right
            // away, before the image has loaded.
            val imageGetter = Html.ImageGetter { s ->
                val holder = URLDrawable()
                ImageUtil.loadOnlyForHtmlSupport(
                    context,
                    s,
                    object : ImageUtil.DownOnlyListener {
                        override fun success(bitmap: Bitmap) {

                            val imageDrawable =
                                BitmapDrawable(App.mContext.resources, bitmap)
                            // The drawable's bounds use the bitmap's pixel size. The holder
                            // instead takes the intrinsic size, which BitmapDrawable derives from
                            // the bitmap and the display density of the resources.
                            imageDrawable.bounds =
                                Rect(0, 0, bitmap.width, bitmap.height)
                            holder.setBounds(
                                0,
                                0,
                                imageDrawable.intrinsicWidth,
                                imageDrawable.intrinsicHeight
                            )

                            holder.setDrawable(imageDrawable)
                            // Skipped if the view binding is gone by the time the download
                            // finishes.
                            viewBinding?.tvExplain?.apply {
                                invalidate()
                            }
                        }

                        // On failure the placeholder is left as it is.
                        override fun failed() {}
                    })
                holder
            }

            viewBinding?.tvExplain?.text = (Html.fromHtml(content, imageGetter, null))
            viewBinding?.tvExplain?.movementMethod = InternalMovementMethod(fragmentActivity)
        }
    }


    fun request() {
        val dollService = retrofit.create(
            DollService::class.java
        )
        dollService.reqShangChi(this.dollId)
            .enqueue(object : Tcallback<BaseEntity<ShangChiBean>?>() {
                override fun onCallback(t: BaseEntity<ShangChiBean>?, code: Int) {
                    // Only a positive code counts as success; a null body, null data or null
                    // lotteryDesc means setContent is not called.
                    if (code > 0) {
                        t?.let { it.data?.lotteryDesc?.let { it1 -> setContent(it1) } }
                    }
                }
            })

    }

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): FanShangExplain {
            val args = Bundle()
            val fragment = FanShangExplain()
            fragment.arguments = args
            // The bundle stays empty; the id lives only in the lateinit field.
            fragment.dollId = dollId
            return fragment
        }
    }
}
