/*
 * Shows a one-offer coin purchase dialog that tells the user how many more items they need for
 * free shipping, then runs a payment and hands off to a success dialog. newInstance must fill the
 * data and counts before the dialog is shown, because onViewCreated reads them right away.
 * onViewCreated takes the first price entry, fills the price views and sets up the pay buttons;
 * refreshPayViews and showHuaweiLayout then pick which pay buttons are visible. A tap on a pay
 * button goes to onClick, which starts ComposeManager.payV2; on success it fetches FreeRoomInfo
 * and opens PostageChargeSuccessDialog.
 */
package com.talrera.view.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.FreeRoomInfo
import com.talrera.bean.account.Account
import com.talrera.bean.coin.PurchaseEntity
import com.talrera.bean.coin.QuickPayInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogTowFreeShippingChargeBinding
import com.talrera.wawaji.R

class TowFreeShippingChargeDialog:CompatDialogK<DialogTowFreeShippingChargeBinding>(),View.OnClickListener {

    /**
     * Only newInstance assigns this lateinit field, so a dialog created any other way throws in
     * onViewCreated.
     */
    private lateinit var data: QuickPayInfo.FastData
    var mFreeCount = 0
    var canCount = 0
    /**
     * A value of 1 hides ivWx behind vMore, and any other value shows ivWx. Tapping vMore sets it
     * to 0 for the rest of the dialog's life.
     */
    private var wechatFoldState = 0

    private lateinit var purchaseEntity: PurchaseEntity
    /**
     * Coins granted, with awardAmount cut to an Int: amount 60 with awardAmount 6.5 gives 66. The
     * success dialog receives it as text.
     */
    var totalCoin = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wechatFoldState = App.myAccount.data.switchData.firstPopFoldWechat

        val dataBinding = viewBinding
        APPUtils.handleDiscountPay(dataBinding.ivReduce, childFragmentManager)

        // Only the first amountPrice entry is offered, and an empty list throws here.
        purchaseEntity = data.amountPrice[0]
        totalCoin = purchaseEntity.amount + purchaseEntity.awardAmount.toInt()

        // With freeCount 3 and canCount 1 the title reads "3件包邮，还差2件"; a canCount above freeCount
        // gives a negative count.
        dataBinding.tvTitle.text = "${mFreeCount}件包邮，还差${mFreeCount - canCount}件"
        if(!data.noticeImg.isNullOrEmpty()) ImageUtil.loadInto(this,data.noticeImg,dataBinding.ivBg)
        dataBinding.tvGoldNum.text = "${purchaseEntity.amount + purchaseEntity.awardAmount.toInt()}金币"
        if (purchaseEntity.desc.isNullOrEmpty()) {
            hideView(dataBinding.tvGiveDesc)
        } else {
            dataBinding.tvGiveDesc.text = purchaseEntity.desc
        }
        dataBinding.tvPrice.text = "¥" + APPUtils.subZeroAndDot(purchaseEntity.rmb.toString())
        // The struck-through original price appears only when it is above zero.
        if (purchaseEntity.original <= 0f) {
            hideView( dataBinding.tvOldPrice)
        } else {
            showView(dataBinding.tvOldPrice)
            dataBinding.tvOldPrice.text = "￥" + APPUtils.subZeroAndDot(purchaseEntity.original.toString())
            //中间横线
            dataBinding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            dataBinding.tvOldPrice.paint.isAntiAlias = true
        }

        // This branch skips refreshPayViews, so tvRecomend keeps its layout text and vMore keeps
        // its layout visibility.
        if (Account.isHwPackage()) {
            showView(dataBinding.ivHuawei)
            hideView(dataBinding.ivAlipay, dataBinding.ivWx)
        } else {
            refreshPayViews(dataBinding)
        }
        dataBinding.vMore.setOnClickListener {
            wechatFoldState = 0
            refreshPayViews(dataBinding)
        }

        dataBinding.ivAlipay.setOnClickListener(this)
        dataBinding.ivWx.setOnClickListener(this)
        dataBinding.ivHuawei.setOnClickListener(this)

        dataBinding.close.setOnClickListener {
            APPUtils.reportEvent("postage_purchase_close")
            dismissAllowingStateLoss()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Chooses the visible pay buttons from Account.getPayType() and wechatFoldState. Under
     * PayType.Wx and the else branch tvRecomend is hidden, so its award text shows only in the
     * other cases.
     */
    private fun refreshPayViews(dataBinding: DialogTowFreeShippingChargeBinding) {
        if (purchaseEntity.zfbAward > 0) {
            dataBinding.tvRecomend.text = "加送${purchaseEntity.zfbAward}币"
        }
        when (Account.getPayType()) {
            Account.PayType.All -> {

                // This view is made invisible rather than hidden, so it still takes up layout
                // space.
                invisiableView(dataBinding.ivHuawei)

                if (wechatFoldState == 1) {
                    hideView(dataBinding.ivWx)
                    showView(dataBinding.vMore)
                } else {
                    hideView(dataBinding.vMore)
                    showView(dataBinding.ivWx)
                }
            }

            Account.PayType.Zfb -> {
                showHuaweiLayout(dataBinding)
            }

            Account.PayType.Wx -> {
                hideView(dataBinding.tvRecomend)
                showHuaweiLayout(dataBinding)
            }

            else -> hideView(dataBinding.ivAlipay, dataBinding.ivWx, dataBinding.tvRecomend)
        }
    }

    /**
     * ivHuawei becomes the only pay button. When zfbAward is not zero, spaceAli is re-anchored to
     * the right of and above ivHuawei. tvRecomend is hidden in both branches.
     */
    private fun showHuaweiLayout(dataBinding: DialogTowFreeShippingChargeBinding) {
        showView(dataBinding.ivHuawei)
        hideView(dataBinding.ivAlipay, dataBinding.ivWx)
        if (purchaseEntity.zfbAward == 0) {
            hideView(dataBinding.tvRecomend)
        } else {
            val param = dataBinding.spaceAli.layoutParams as ConstraintLayout.LayoutParams
            param.leftToRight = dataBinding.ivHuawei.id
            param.bottomToTop = dataBinding.ivHuawei.id
            hideView(dataBinding.tvRecomend)
        }
    }

    /**
     * The request starts with the product id, "0" and 0, and the view id then sets payType. A view
     * id outside the three cases keeps the payType the constructor gave.
     */
    override fun onClick(v: View) {
        val data = PayReqV2(purchaseEntity.productId, "0", 0)
        when (v.id) {
            R.id.wg -> {
                data.payType = 1
            }

            R.id.qf -> {
                data.payType = 0
            }

            R.id.ss -> {
                data.payType = if (Account.isHwPackage()) {
                    4
                } else {
                    // Outside the ivHuawei-only package, a pay type ordered before Zfb gives 1 and
                    // any other gives 0.
                    if (Account.getPayType() < Account.PayType.Zfb) 1 else 0
                }
            }
        }
        data.rmb = purchaseEntity.rmb.toString()
        // payV2 reports back through onPayDone, so the reportEvent call after it runs as soon as
        // payment starts, before any result.
        ComposeManager.payV2(this.activity, data, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                super.onPayDone(success, orderId, info)
                if (success) {
                    // 充值成功
                    APPUtils.reportEvent("postage_purchase_button_succeeded")
                    // After a paid order, a successful room lookup (code above 0) opens the
                    // success dialog before this one closes. A failed lookup only closes this one.
                    App.mContext.retrofit.create(DollService::class.java).getNewUserFreeRoom()
                        .enqueue(object : Tcallback<BaseEntity<FreeRoomInfo>>() {
                            override fun onCallback(t: BaseEntity<FreeRoomInfo>, code: Int) {
                                if (code > 0) {
                                    // With a null activity the fragment manager passed is null.
                                    PostageChargeSuccessDialog.newInstance(t.data, totalCoin.toString()).showAllowingLoss(activity?.supportFragmentManager, "")
                                    dismissAllowingStateLoss()
                                } else {
                                    dismissAllowingStateLoss()
                                }
                            }
                        })
                } else {
                    // 充值失败
                    APPUtils.reportEvent("postage_purchase_button_fail")
                }
            }
        })
        APPUtils.reportEvent("postage_purchase_button")
    }

    companion object {
        @JvmStatic
        fun newInstance(data: QuickPayInfo.FastData, canCount: Int, freeCount: Int): TowFreeShippingChargeDialog {
            val towFreeShippingChargeDialog = TowFreeShippingChargeDialog()
            towFreeShippingChargeDialog.data = data
            towFreeShippingChargeDialog.mFreeCount = freeCount
            towFreeShippingChargeDialog.canCount = canCount
            return towFreeShippingChargeDialog
        }
    }
}
