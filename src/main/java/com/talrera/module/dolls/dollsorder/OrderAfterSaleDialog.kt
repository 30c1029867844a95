/*
 * A dialog that lists the after-sale items for the given order IDs. newInstance sets the IDs on a
 * field, and the arguments Bundle stays empty. onViewCreated builds the row adapter, attaches it
 * to the recycler, then calls loadSaleList. loadSaleList fetches the list through the host
 * activity's api and hands it to that adapter. Tapping a row's status label opens a web page and
 * closes the dialog.
 */
package com.talrera.module.dolls.dollsorder

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.talrera.bean.AfterSaleBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.AppConfig
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.main.WebViewActivity
import com.talrera.voicebroadcast.databinding.DialogOrderAfterSaleBinding
import com.talrera.wawaji.R

/**
 * 功能描述：售后列表对话框
 */
class OrderAfterSaleDialog : CompatDialogK<DialogOrderAfterSaleBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(orderIds: String): OrderAfterSaleDialog {
            val args = Bundle()

            val fragment = OrderAfterSaleDialog()
            fragment.arguments = args
            fragment.orderIds = orderIds
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated before loadSaleList runs, so the network callback can use it.
     */
    private lateinit var adapter: RecyclerAdapter<AfterSaleBean.SaleInfo>

    /**
     * Passed unchanged as the single argument of getSaleList.
     */
    var orderIds = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            adapter = object : RecyclerAdapter<AfterSaleBean.SaleInfo>(context, R.layout.kq) {
                override fun convert(helper: BaseViewHolder, item: AfterSaleBean.SaleInfo) {
                    helper.setText(R.id.ah_, item.name)
                    if (!TextUtils.isEmpty(item.image)) {
                        helper.setImageUrl(R.id.rw, item.image)
                    } else {
                        helper.setImageResource(R.id.rw, R.drawable.app_launcher)
                    }
                    helper.setText(R.id.agg, "x1")

                    // Status codes 1 to 5 each get a label; any other value sets no text here.
                    when(item.afterSalesStatus) {
                        1 -> helper.setText(R.id.aeh, "申请售后")
                        2 -> helper.setText(R.id.aeh, "售后中")
                        3 -> helper.setText(R.id.aeh, "售后成功")
                        4 -> helper.setText(R.id.aeh, "售后关闭")
                        5 -> helper.setText(R.id.aeh, "申请中")
                    }
                    // Only status 1 gets the gw background and ck colour, and every other status
                    // gets h7 and ay. Both branches set the style, so a reused row never keeps the
                    // previous item's look.
                    if (item.afterSalesStatus == 1) {
                        helper.setBackgroundRes(R.id.aeh, R.drawable.gw)
                        helper.setTextColor(R.id.aeh, resources.getColor(R.color.ck))
                    } else {
                        helper.setBackgroundRes(R.id.aeh, R.drawable.h7)
                        helper.setTextColor(R.id.aeh, resources.getColor(R.color.ay))
                    }
                    // A status of 0 or below hides the label, so those rows cannot be tapped
                    // through it.
                    if (item.afterSalesStatus > 0) {
                        helper.setVisible(R.id.aeh, true)
                    } else {
                        helper.setVisible(R.id.aeh, false)
                    }
                    // Status 1 opens the apply page with orderId appended, for example
                    // APPLY_SALE_URL + "123". Any other status opens the detail page keyed by
                    // afterSalesOrderSn. The dialog then closes in both cases.
                    helper.setOnClickListener(R.id.aeh) {
                        if (item.afterSalesStatus == 1) {
                            WebViewActivity.toWebView(activity, AppConfig.APPLY_SALE_URL + item.orderId)
                        } else {
                            WebViewActivity.toWebView(activity, AppConfig.APPLY_SALE_Detail_URL + item.afterSalesOrderSn)
                        }
                        dismissAllowingStateLoss()
                    }
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            loadSaleList()
        }
    }

    private fun loadSaleList() {
        // The host activity must be a BaseActivity, or this cast throws.
        val call = (activity as BaseActivity<*, *>).api.getSaleList(orderIds)
        call.enqueue(object : Tcallback<BaseEntity<AfterSaleBean>>() {

            override fun onCallback(result: BaseEntity<AfterSaleBean>?, code: Int) {
                // Only a positive code with a non-null body fills the list. Otherwise the list
                // stays as it was.
                if (code > 0 && null != result)
                    adapter.onLoadSuccess(result.data.list, false)
            }


        })
    }

    /**
     * Title text shown for this dialog.
     */
    override fun getSf_msg_title(): String = "售后列表"
}
