/*
 * Runs a recharge "expansion" task dialog: the user either pays a fixed amount, with the best
 * matching charge coupon attached, to raise a coin reward, or gives up and keeps the base coins.
 * On view creation it either finishes the task at once or fills the texts, wires the buttons and
 * loads coupons in the background. Payment goes through ComposeManager.payV2; a failed payment
 * opens a PayCoinNewDialog with the same coupon state. A successful payment, from the callback or
 * an EventBus PaySuccess event, reaches handlePaySuccess, which reports completion and sets
 * taskFinished. That flag decides whether the host purchase page is refreshed on close or on
 * entering the free room.
 */
package com.talrera.module.coin.task

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.talrera.bean.FinishTaskInfo
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.NotRechargeDataEntity
import com.talrera.bean.account.Account
import com.talrera.bean.coin.CouponBean
import com.talrera.bean.other.EventTypes
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.kt.showToast
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.coin.buycoin.BuyCoinNewActivity
import com.talrera.module.coin.buycoin.PayCoinNewDialog
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogChargeTask2Binding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus

//充值膨胀任务弹窗
class ChargeExpansionDialog : CompatDialogK<DialogChargeTask2Binding>() {

    companion object {
        @JvmStatic
        fun newInstance(entity: NotRechargeDataEntity): ChargeExpansionDialog {
            val args = Bundle()
            val fragment = ChargeExpansionDialog()
            fragment.arguments = args
            // The entity goes into a field, not the empty arguments Bundle, so it exists only on
            // the instance built here.
            fragment.entity = entity
            return fragment
        }
    }

    /**
     * Every method reads this field, so reading it before newInstance has set it throws.
     */
    private lateinit var entity: NotRechargeDataEntity

    //选中的优惠券
    private var selectedCoupon: CouponBean.DataBean.ChargeCouponBean? = null

    //充值优惠券列表
    private var chargeCoupons: MutableList<CouponBean.DataBean.ChargeCouponBean> = mutableListOf()

    //充值弹窗
    private var payDialog: PayCoinNewDialog? = null

    //是否完成任务
    private var taskFinished = false

    /**
     * Highlights only the number. For "500" the text is "最高可膨胀至\n500乐币", start is 7 and end is 10,
     * and the size, colour and bold spans all cover those three characters.
     */
    private fun buildAwardText(maxAwardCoin: String): SpannableStringBuilder {
        val head = "最高可膨胀至\n"
        val unit = "乐币"
        val text = head + maxAwardCoin + unit

        val ssb = SpannableStringBuilder(text)

        val start = text.indexOf(maxAwardCoin)
        if (start < 0) return ssb

        val end = start + maxAwardCoin.length

        // The true flag makes 15 a dip size, not a pixel size.
        ssb.setSpan(
            AbsoluteSizeSpan(15, true),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // requireContext throws if the dialog is no longer attached.
        val color = ContextCompat.getColor(requireContext(), R.color.ch)
        ssb.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return ssb
    }

    /**
     * 选择满足充值金额的、面额最大的充值优惠券
     * @param chargeCoupons 充值优惠券列表
     * @return 选中的充值优惠券，无则返回 null
     */
    private fun pickBestCoupon(chargeCoupons: List<CouponBean.DataBean.ChargeCouponBean>?): CouponBean.DataBean.ChargeCouponBean? {
        // Null and empty lists both give no coupon, so the payment request goes out without a
        // couponRecordId.
        if (chargeCoupons.isNullOrEmpty()) return null
        val rechargeAmount = entity.rmbTwo.toDouble()
        // The condition is divided by 100 before it is compared with rmbTwo. With rmbTwo 6, a
        // condition of 600 qualifies and 1000 does not. Among the coupons that qualify, the
        // highest award wins, and on a tie the first one is kept.
        return chargeCoupons
            .filter { it.type == "charge" && rechargeAmount >= (it.condition.toDouble() / 100) }
            .maxByOrNull { it.award }
    }

    private fun pay() {
        val payType: Account.PayType = Account.getPayType()
        // With no pay channel the user only gets a toast and no request is built.
        if (payType === Account.PayType.None) {
            showToast(1, "支付渠道暂时关闭，请联系客服处理！")
            return
        }
        // isZfb is 1 only when WeChat pay is open and firstPopFoldWechat is 0; every other case
        // gives 0.
        val isZfb: Int =
            if (!Account.payWxOpen() || App.myAccount.data.switchData.firstPopFoldWechat != 0) 0 else 1
        val req = PayReqV2(entity.buyIdTwo, "0", isZfb)

        // loadCoupons is asynchronous, so a tap before it returns sends the request with no
        // coupon.
        selectedCoupon?.let {
            req.couponRecordId = it.id.toString()
        }

        ComposeManager.payV2(activity, req, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                super.onPayDone(success, orderId, info)
                // A failed or cancelled payment falls back to the fuller pay dialog instead of
                // closing.
                if (success) {
                    handlePaySuccess()
                } else {
                    showPayDialog()
                }
            }
        })
    }

    //任务完成后刷新充值页
    private fun refreshBuyActivity() {
        // Does nothing until handlePaySuccess has set taskFinished, so closing before completion
        // leaves the page as it is.
        if (taskFinished) {
            (activity as BuyCoinNewActivity).refresh()
        }
    }

    private fun enterFreeRoom() {
        App.mContext.retrofit.create(DollService::class.java)
            .getNewUserFreeRoom()
            .enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                override fun onCallback(result: BaseEntity<FreeRoomInfo>, code: Int) {
                    // The room opens only when the code is positive and data is present.
                    if (code > 0 && result.data != null) {
                        val data = result.data!!
                        WaWaLiveRoomActivity.start(
                            activity, WaWaListInfo().apply {
                                roomId = data.roomId
                                dollId = data.dollId
                            }
                        )
                    }
                    // The dialog closes whatever the result, so a failed lookup also ends it.
                    dismissAllowingStateLoss()
                }
            }.acceptNullData(true))
    }

    //加载充值优惠券
    private fun loadCoupons() {
        App.mContext.retrofit.create(DollService::class.java).reqUserCoupon()
            .enqueue(object : Tcallback<BaseEntity<CouponBean.DataBean>>() {
                override fun onCallback(result: BaseEntity<CouponBean.DataBean>?, code: Int) {
                    // On failure both coupon fields keep their earlier values, which start empty.
                    if (code > 0 && result?.data != null) {
                        chargeCoupons = result.data.chargeCoupon
                        selectedCoupon = pickBestCoupon(result.data.chargeCoupon)
                    }
                }
            })
    }

    //显示充值优惠弹窗
    private fun showPayDialog() {
        // The null check stops a second pay dialog from stacking, and the dismiss listener clears
        // it so a later failure can open one again.
        if (payDialog == null) {
            val req = PayReqV2(entity.buyIdTwo, "0", 0)
            req.rmb = App.mContext.getString(R.string.it, APPUtils.subZeroAndDot(entity.rmbTwo))
            payDialog = PayCoinNewDialog.newInstance(req)
            // The dialog gets the coupon state as it is at this moment.
            payDialog?.setCouponList(selectedCoupon, chargeCoupons)
            payDialog?.setDefaultPayType(entity.defaultPayType)
            payDialog?.setAliPayAward(entity.zfbAward)
            payDialog?.setOnDismissListening {
                payDialog = null
            }
            payDialog?.showAllowingLoss(childFragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering here lets onEventMainThread receive PaySuccess, and onDestroy unregisters
        // before super.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    //支付成功后完成任务
    fun onEventMainThread(bean: EventTypes.PaySuccess) {
        // A PaySuccess event posted on the bus, not only the payV2 callback, also completes the
        // task.
        handlePaySuccess()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.apply {
            // With status 3 the first panel is not filled and the completion request goes out at
            // once.
            if (entity.status == 3) {
                //状态为3时直接完成任务
                handlePaySuccess()
            } else {
                //处理优惠券包显示
                APPUtils.handleDiscountPay(ivReduce, childFragmentManager)

                tvValue.setLeftText("${entity.coin}")
                tvValue2.text = buildAwardText(entity.maxAwardCoin)

                negative.text = "放弃膨胀\n仅得${entity.coin}币"
                tvPositive.text = "充值${APPUtils.subZeroAndDot(entity.rmbTwo)}元膨胀"

                //放弃膨胀
                negative.setOnClickListener {
                    // Giving up still reports the task as finished but skips the result panel.
                    // taskFinished stays false, so no refresh follows.
                    handlePaySuccess(isShowNext = false)
                }
                //充值膨胀
                positive.setOnClickListener {
                    pay()
                }
                loadCoupons()
            }

            // This button belongs to the result panel. The refresh runs at once and does not wait
            // for the room request.
            positive2.setOnClickListener {
                //进入新人免费直播间
                enterFreeRoom()
                //刷新充值页
                refreshBuyActivity()
            }

            //关闭
            ivClose.setOnClickListener {
                // Closing refreshes the purchase page only if the task was finished.
                dismissAllowingStateLoss()
                //刷新充值页
                refreshBuyActivity()
            }
        }
    }

    /**
     * Sends finishPayTask and, on a positive code, either shows the result panel or just closes
     * the dialog. On failure nothing changes.
     */
    @SuppressLint("SetTextI18n")
    private fun handlePaySuccess(isShowNext: Boolean = true) {
        App.mContext.retrofit.create(DollService::class.java)
            .finishPayTask()
            .enqueue(object : Tcallback<BaseEntity<FinishTaskInfo>>() {

                override fun onCallback(data: BaseEntity<FinishTaskInfo>, code: Int) {
                    if (code > 0) {
                        if (isShowNext) {
                            // Closes the fallback pay dialog if one is still open, so the result
                            // panel shows on its own.
                            payDialog?.dismissAllowingStateLoss()
                            taskFinished = true
                            viewBinding.apply {
                                hideView(clOne)
                                showView(clTwo)
                                // With expansion 200, purchase 600 and award 60, the text reads
                                // "膨胀获得200金币\n+充值660金币" and R.string.cv receives the total 860.
                                tvValueFinish2.text =
                                    "膨胀获得${data.data.expansionCoin}金币\n+充值${data.data.purchaseCoin + data.data.purchaseAwardAmount}金币"
                                tvValueFinish.text =
                                    Html.fromHtml(
                                        App.mContext.getString(
                                            R.string.cv,
                                            data.data.expansionCoin + data.data.purchaseCoin + data.data.purchaseAwardAmount
                                        )
                                    )
                            }
                        } else {
                            // Taken only when the user gave up the expansion.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
    }
}
