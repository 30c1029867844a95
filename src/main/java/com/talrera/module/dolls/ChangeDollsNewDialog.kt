/*
 * Lets the user pick one exchange plan for a doll in an order and submit it. onViewCreated builds
 * the list adapter, limits the list to three visible rows, wires both buttons and calls
 * loadExchangePlans. That call fetches the plans, stores settingId and preselects the first plan.
 * Confirming opens a second MessageDialog, and only its click runs submitExchange. On success this
 * posts EVENT_DOLL_EXCHANGE, closes the dialog and, when the host is OrderDetailActivity and no
 * items remain, finishes that screen too. Both requests cast the host activity to BaseActivity to
 * reach its api.
 */
package com.talrera.module.dolls

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.talrera.bean.account.Account
import com.talrera.bean.dolls.DollsExchangeInfo
import com.talrera.bean.other.ConvertGoods
import com.talrera.bean.other.ExchangePlan
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.constant.MyConstants
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.dolls.dollsorder.OrderDetailActivity
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogChangeDollsNewBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus
import kotlin.math.min

class ChangeDollsNewDialog : CompatDialogK<DialogChangeDollsNewBinding>() {

    private lateinit var adapter: RecyclerAdapter<ExchangePlan.Bean>
    /**
     * Set only through newInstance, not from the arguments Bundle, and read by both requests.
     */
    private lateinit var dollId: String
    private lateinit var orderId: String
    /**
     * submitId is passed to exchangeGoods and addressId to reqExchangePlan; either may be null.
     */
    private var submitId: String? = null
    private var addressId: String? = null
    /**
     * Comes from the plan response and is sent back on submit; it stays 0 until plans load.
     */
    private var settingId = 0
    /**
     * Fallback icons picked by imgShowIndex when a plan has no icon URL; larger indices are
     * clamped to the last entry.
     */
    private val imageResIds = intArrayOf(
        R.drawable.wr, R.drawable.wq,
        R.drawable.wf, R.drawable.wg,
        R.drawable.wp, R.drawable.wt
    )

    companion object {
        @JvmStatic
        fun newInstance(
            dollId: String,
            orderId: String,
            submitId: String?,
            addressId: String?
        ): ChangeDollsNewDialog {
            val dialog = ChangeDollsNewDialog()
            dialog.arguments = Bundle()
            dialog.dollId = dollId
            dialog.orderId = orderId
            dialog.submitId = submitId
            dialog.addressId = addressId
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        val ctx = context
        adapter = object : RecyclerAdapter<ExchangePlan.Bean>(ctx, R.layout.je) {
            override fun convert(helper: BaseViewHolder, item: ExchangePlan.Bean) {
                helper.setActivated(R.id.fy, item.isSelected)

                val itemName: String
                var extraComStr = ""
                // With no excDollName, the extra text becomes the title and the second line is
                // hidden. Otherwise the extra text appears below with a plus, e.g. name A and
                // extra B show A and +B.
                if (item.excDollName.isNullOrEmpty()) {
                    itemName = item.extraComStr
                } else {
                    itemName = item.excDollName
                    if (item.extraComStr.isNotEmpty()) {
                        extraComStr = "+${item.extraComStr}"
                    }
                }
                helper.setText(R.id.ahe, itemName)
                helper.setText(R.id.ahx, extraComStr)
                helper.setVisible(R.id.ahx, extraComStr.isNotEmpty())

                // 奖品图标
                if (item.excDollIcon.isNullOrEmpty() && item.imgShowIndex >= 0) {
                    val resId =
                        imageResIds[min(imageResIds.size - 1, item.imgShowIndex)]
                    helper.setImageResource(R.id.w9, resId)
                } else {
                    helper.setImageUrl(R.id.w9, item.excDollIcon)
                }

                // Tapping an unselected row moves the adapter's selection to it, and a full redraw
                // updates the activated state of every row.
                helper.setOnItemClickListener { v: View? ->
                    if (!item.isSelected) {
                        setSelectItem(item)
                        notifyDataSetChanged()
                    }
                }
            }

        }

        binding.rvList.layoutManager = LinearLayoutManager(ctx)
        binding.rvList.adapter = adapter
        val horizontal = resources.getDimensionPixelSize(R.dimen.pl)
        val vertical = resources.getDimensionPixelSize(R.dimen.qv)
        binding.rvList.addItemDecoration(LinearDivider(horizontal, vertical))
        // Waits for the first layout that has items, then removes itself so the height is adjusted
        // once.
        binding.rvList.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val adapter = binding.rvList.adapter as RecyclerAdapter<*>
                val itemCount = adapter.itemCount
                if (itemCount == 0) return
                binding.rvList.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // With more than three items, the list height becomes the sum of the first three
                // row heights plus one qv dimension. Rows of 100 px and qv of 10 px give 310 px;
                // with three or fewer items the height is left alone.
                val maxVisible = 3
                if (itemCount > maxVisible) {
                    var height = 0
                    for (position in 0 until maxVisible) {
                        val viewHolder =
                            binding.rvList.findViewHolderForLayoutPosition(position) as BaseViewHolder
                        val itemView = viewHolder.getView<View>(R.id.i1)
                        height += itemView.height
                    }
                    height += resources.getDimensionPixelSize(R.dimen.qv)

                    binding.rvList.layoutParams.height = height
                    binding.rvList.requestLayout()
                }

            }

        })
        binding.stLeft.setOnClickListener {
            onCancelClick(it)
        }
        binding.stRight.setOnClickListener {
            onConfirmClick(it)
        }
        loadExchangePlans()
    }

    private fun onCancelClick(view: View) {
        APPUtils.hitPointClick(this, sf_msg_title, "", "取消")
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // Same naming rule as the list rows: excDollName, or extraComStr when that is null or
        // empty.
        var goodName = adapter.selectItem.excDollName
        if (goodName.isNullOrEmpty()) {
            goodName = adapter.selectItem.extraComStr
        }
        APPUtils.hitPointClick(this, sf_msg_title, "", "確定")
        // The exchange is submitted only from this confirmation's click listener, because the
        // message warns that the choice cannot be changed afterwards.
        MessageDialog.newCleanIns()
            .setMsg("确定将该商品换成${goodName}吗，一旦选择，将不可以进行更换")
            .setButton("我再想想", "确定换货")
            .setOnClickListener { v ->
                onConfirmDialogOk(v)
            }
            .showAllowingLoss(childFragmentManager, null)

    }

    private fun onConfirmDialogOk(view: View) {
        submitExchange()
    }

    override fun getSf_msg_title(): String = "选择换货方案"

    private fun submitExchange() {
        val convertGoods = ConvertGoods()
        convertGoods.doll_id = adapter.selectItem.excDollId
        convertGoods.order_id = orderId
        // Plans whose planType is new are sent with plan id 0; any other type sends its own
        // planId.
        convertGoods.plan_id =
            if (adapter.selectItem.planType == "new") 0 else adapter.selectItem.planId
        convertGoods.setting_id = settingId

        // The server receives a JSON array holding the single ConvertGoods.
        val goods = ArrayList<ConvertGoods>()
        goods.add(convertGoods)
        (activity as BaseActivity<*, *>).api.exchangeGoods(Account.curSid(), submitId, JSON.toJSONString(goods))
            .enqueue(object : Tcallback<BaseEntity<DollsExchangeInfo>>() {
                override fun onCallback(t: BaseEntity<DollsExchangeInfo>?, code: Int) {
                    // A non-positive code or missing body returns silently, leaving the dialog
                    // open.
                    if (code <= 0 || t == null) {
                        return
                    }
                    ToastUtil.show(t.msg)
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_DOLL_EXCHANGE))
                    dismissAllowingStateLoss()
                    // If the returned count is 0 and the host is the order detail screen, that
                    // screen is finished as well.
                    if (activity is OrderDetailActivity) {
                        if (t.data.count == 0) {
                            (activity as OrderDetailActivity).finish()
                        }
                    }
                }
            })
    }

    private fun loadExchangePlans() {
        val api = (activity as BaseActivity<*,*>).api
        api.reqExchangePlan(addressId, dollId, orderId)
            .enqueue(object : Tcallback<BaseEntity<ExchangePlan>>() {
                override fun onCallback(t: BaseEntity<ExchangePlan>?, code: Int) {
                    // A failed plan request closes the dialog, while a success with no body leaves
                    // it open with an empty list.
                    if (code <= 0) {
                        dismissAllowingStateLoss()
                    } else {
                        if (t == null) {
                            return
                        }
                        settingId = t.data.settingId
                        adapter.onLoadSuccess(t.data.plans, false)
                        // Preselects the first plan, so the confirm button has a selection to
                        // read.
                        adapter.setSelectItem(0)
                        adapter.notifyDataSetChanged()
                    }
                }
            })
    }
}
