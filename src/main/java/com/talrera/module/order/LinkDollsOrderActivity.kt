/*
 * Lists the orders linked to one order id and loads them page by page through api.reqOrderList.
 * start passes the id in the "data" extra. initData reads it, attaches MyOrderAdapter and sends
 * the first request in refresh mode, and each load-more call turns refresh off and requests again.
 * Every response goes back to the adapter as success or error. MyOrderAdapter binds one order card
 * per row, and each card holds a nested list of its dolls with stock and ship-date notes.
 */
package com.talrera.module.order

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrera.bean.other.OrderInfo
import com.talrera.bean.other.UserDollsEntity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.base.BaseKtActivity
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.image.ImageUtil
import com.talrera.view.FixTextView
import com.talrera.voicebroadcast.databinding.AcLinkDollsOrderBinding
import com.talrera.wawaji.R
import java.text.SimpleDateFormat

class LinkDollsOrderActivity : BaseKtActivity<AcLinkDollsOrderBinding>() {
    /**
     * Null when the activity starts without the "data" extra. It is sent to the request unchanged.
     */
    private var orderId: String? = null
    private lateinit var adapter: MyOrderAdapter

    companion object {
        @JvmStatic
        fun start(context: Context, orderId: String?) {
            val intent = Intent(context, LinkDollsOrderActivity::class.java)
            intent.putExtra("data", orderId)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        viewBinding?.run {

            // This must be set before requestOrderList runs below, because every request sends
            // this id.
            orderId = intent.extras?.getString("data")

            rvList.layoutManager = LinearLayoutManager(this@LinkDollsOrderActivity)
            adapter = MyOrderAdapter(this@LinkDollsOrderActivity, R.layout.k_)
            rvList.adapter = adapter
            // The first load and later loads differ only in this flag: true here, false in
            // onLoadMoreRequested.
            adapter.setRefresh(true)
            requestOrderList()
            adapter.setOnLoadMoreListener {
                onLoadMoreRequested(this@LinkDollsOrderActivity)
            }
        }
    }

    private fun onLoadMoreRequested(activity: LinkDollsOrderActivity) {
        // Switches the adapter out of refresh mode, then requests whatever page the adapter
        // reports as nextPage.
        adapter.setRefresh(false)
        requestOrderList()
    }

    private fun requestOrderList() {
        // The two zero arguments are the same on every call. Paging depends only on
        // adapter.nextPage and adapter.pageSize.
        api.reqOrderList(orderId, 0, 0, adapter.nextPage, adapter.pageSize).enqueue(object : Tcallback<BaseEntity<OrderInfo>>() {
            override fun onCallback(result: BaseEntity<OrderInfo>?, code: Int) {
                // Any code of 0 or above counts as success. The list passed on is null when result
                // or data is null. more is true only for the exact string "true", so null or any
                // other value passes false.
                if (code > -1) {
                    adapter.onLoadSuccess(result?.data?.orderlist, result?.data?.more == "true")
                } else {
                    adapter.onLoadError()
                }
            }
        })
    }

    inner class MyOrderAdapter(context: Context, layoutId: Int) : RecyclerAdapter<OrderInfo.OrderlistBean>(context, layoutId) {

        /**
         * The placeholder row gets the R.drawable.zw image and the text 暂无关联订单.
         */
        override fun onBindLoadingHolder(helper: BaseViewHolder) {
            super.onBindLoadingHolder(helper)
            helper.setImageResource(R.id.m8, R.drawable.zw)
            helper.setText(R.id.m9, "暂无关联订单")
        }


        override fun convert(helper: BaseViewHolder, item: OrderInfo.OrderlistBean?) {
            if (item == null) return
            // An orderType above 0 marks a paid order. It activates aqy, shows priceStr, blanks
            // the count text and hides the apc shipping line. An orderType of 0 or below does the
            // reverse: for a count of 3, the count text is R.string.iy filled with "3".
            val pay = item.orderType > 0
            helper.getView<View>(R.id.aqy).isActivated = pay
            val normalProductOrderNum = helper.getView<FixTextView>(R.id.al8)
            // The order number is set in a posted runnable, so it runs after the current bind and
            // layout pass, not during binding.
            normalProductOrderNum.post { setOrderNumberText(normalProductOrderNum, item) }
            helper.setText(R.id.age, if (pay) item.priceStr else "")
            var s = ""
            if (!pay) {
                s = getString(R.string.iy, item.count.toString())
            }
            helper.setText(R.id.apb, s)
            helper.setVisible(R.id.apc, !pay)
            // A new layout manager and nested adapter are built on every bind, so a recycled
            // holder is always filled from the current order's orderDolls.
            val manager = LinearLayoutManager(context)

            val recyclerView: RecyclerView = helper.getView(R.id.a7n)
            recyclerView.let {
                // Nested scrolling is off so the inner list does not scroll on its own inside the
                // outer list.
                it.isNestedScrollingEnabled = false
                it.layoutManager = manager
                // One formatter per order card is shared by all its dolls. sendTime is multiplied
                // by 1000 below because it is treated as seconds, while format expects
                // milliseconds.
                val format = SimpleDateFormat("yyyy-MM-dd")
                it.adapter = object : RecyclerAdapter<OrderInfo.OrderlistBean.OrderDollsBean>(context, R.layout.kt, item.orderDolls) {
                    override fun convert(helper: BaseViewHolder, orderDolls: OrderInfo.OrderlistBean.OrderDollsBean?) {
                        if (orderDolls == null) return
                        val params = helper.getView<ImageView>(R.id.w9).layoutParams as ConstraintLayout.LayoutParams
                        // The image width is fixed at 19.9% of the parent through the
                        // ConstraintLayout percent width.
                        params.matchConstraintPercentWidth = 0.199f
                        var name = orderDolls.name
                        // When the order has a style name, the name formatted with R.string.n7 is
                        // appended to every doll's name in that order.
                        if (!TextUtils.isEmpty(item.styleName)) {
                            name += getString(R.string.n7, item.styleName)
                        }
                        if (!TextUtils.isEmpty(orderDolls.image)) {
                            ImageUtil.loadImg(helper.getView(R.id.w9), orderDolls.image)
                        } else {
                            ImageUtil.loadImg(helper.getView(R.id.w9), R.drawable.app_launcher)
                        }
                        helper.setText(R.id.ahe, name)
                        // A count of 2 shows as "×2".
                        helper.setText(R.id.agg, "×" + orderDolls.count)
                        helper.setText(R.id.e8, "去换货")
                        // The e8 button gets its text but stays hidden for every doll.
                        helper.setVisible(R.id.e8, false)
                        //断货添加断货标记
                        helper.setVisible(R.id.te, orderDolls.storageStatus == 1 || orderDolls.storageStatus == 2)
                        helper.setImageResource(R.id.te, if (orderDolls.storageStatus == 1) R.drawable.ma else R.drawable.a2w)
                        // Status 2 with a positive sendTime shows the expected ship date, and
                        // status 1 shows the out-of-stock note. Anything else, including status 2
                        // with a sendTime of 0, hides aob with empty text.
                        val text: String = if (orderDolls.storageStatus == 2 && orderDolls.sendTime > 0) {
                            helper.setVisible(R.id.aob, true)
                            "预计发货时间：" + format.format(orderDolls.sendTime * 1000L)
                        } else if (orderDolls.storageStatus == 1) {
                            helper.setVisible(R.id.aob, true)
                            "商品已断货，请选择更换方案"
                        } else {
                            helper.setVisible(R.id.aob, false)
                            ""
                        }
                        helper.setText(R.id.aob, text)
                    }
                }
            }
            helper.setText(R.id.ant, UserDollsEntity.getStatusString(item.status))
            val payType = item.payType

            // payType 2 always shows the coupon line. Otherwise a non-zero payType with a non-zero
            // price uses R.string.iz for type 1 and R.string.j0 for type 3, and sets no text for
            // any other type. A payType of 0 or a price of exactly 0 shows 免运费.
            when {
                payType == 2 -> {
                    helper.setText(R.id.apc, "运费：包邮券抵扣")
                }

                payType != 0 && item.price != 0.0f -> {
                    when (payType) {
                        1 -> {
                            helper.setText(R.id.apc, String.format(
                                getString(R.string.iz),
                                item.price))

                        }
                        3 -> {
                            helper.setText(
                                R.id.apc, String.format(
                                    getString(R.string.j0), item.price
                                )
                            )
                        }
                    }

                }
                else -> {
                    helper.setText(R.id.apc, "运费：免运费")
                }
            }
        }

        private fun setOrderNumberText(view: FixTextView, item: OrderInfo.OrderlistBean) {
            // The leading full-width space and normal space pad the start of the order-number
            // text.
            view.setAdaptiveText("　 " + "订单号：" + item.submitId)
        }
    }
}
