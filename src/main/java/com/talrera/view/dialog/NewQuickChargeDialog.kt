/*
 * Shows a one-product quick top-up dialog in a live room and starts payment through
 * ComposeManager.payV2 when a payment button is tapped. Only the first entry of
 * fastData.amountPrice is read, for price, gold, description and product id. onViewCreated fills
 * the texts, then updatePayViews decides which payment buttons are visible. loadImages must run
 * after that, because it picks images by checking whether ivHuawei ended up visible. A successful
 * payment updates the cached balance, posts an event and closes the dialog.
 */
package com.talrera.view.dialog

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrera.bean.account.Account
import com.talrera.bean.coin.PurchaseEntity
import com.talrera.bean.coin.QuickPayInfo
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.app.App
import com.talrera.module.app.MsgEvent
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogNewQuickChargeBinding
import com.talrera.wawaji.R
import de.greenrobot.event.EventBus

class NewQuickChargeDialog : CompatDialogK<DialogNewQuickChargeBinding>(), View.OnClickListener {
    /**
     * Set by newInstance before showing; amountPrice needs at least one entry, since every method
     * reads index 0.
     */
    private lateinit var fastData: QuickPayInfo.FastData
    private var type = 0
    /**
     * A value of 1 keeps the WeChat button folded behind vMore in the PayType.All layout. It is
     * copied from the account's switch data in onViewCreated and reset to 0 by tapping vMore.
     */
    private var foldWechat = 0

    companion object {
        @JvmStatic
        fun newInstance(data: QuickPayInfo.FastData, type: Int): NewQuickChargeDialog {
            return NewQuickChargeDialog().apply {
                arguments = Bundle()
                this.fastData = data
                this.type = type
            }
        }
    }

    override fun getSf_msg_title(): String {
        return "直播间快捷充值弹框"
    }

    override fun onClick(v: View) {

        // The request starts with payType 0 and the Alipay event label; the branch below overrides
        // both according to the tapped view id.
        val bean = PayReqV2(fastData.amountPrice[0].productId, "0", 0)
        var eventName: String = "点击支付宝"
        when (v.id) {
            R.id.ss -> {
                // Inside the Huawei package this button pays with type 4. Otherwise it uses 0 when
                // the account pay type is Zfb or higher, and 1 when it is lower.
                bean.payType = if (Account.isHwPackage()) 4 else {
                    if (Account.getPayType() >= Account.PayType.Zfb) 0 else 1
                }
                eventName = "点击华为"
            }

            R.id.qf -> {
                bean.payType = 0
            }

            R.id.wg -> {
                bean.payType = 1
                eventName = "点击微信"
            }

            else -> {
                eventName = ""
            }
        }
        bean.rmb = fastData.amountPrice[0].rmb.toString()
        ComposeManager.payV2(activity, bean, object : PayAdapter() {
            override fun onPayDone(isSuccess: Boolean, orderId: String?, result: QueryOrderResp?) {
                super.onPayDone(isSuccess, orderId, result)
                if (isSuccess) {
                    // On success, the coin total from the order query replaces the cached account
                    // amount before the event is posted and the dialog closes.
                    App.myAccount.data.amount = result!!.coin
                    EventBus.getDefault().post(MsgEvent.obtain(2024))
                    dismissAllowingStateLoss()
                }
            }
        })
        if (APPUtils.isNewUser()) {
            APPUtils.reportEvent("insufficient_newuser_button")
        }
        APPUtils.hitPointClick(this, sf_msg_title, "", eventName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        foldWechat = App.myAccount.data.switchData.firstPopFoldWechat
        if (APPUtils.isNewUser()) {
            APPUtils.reportEvent("insufficient_newuser")
        }
        val binding = viewBinding
        APPUtils.handleDiscountPay(binding.ivReduce, childFragmentManager)
        if (!fastData.noticeImg.isNullOrEmpty()) {
            ImageUtil.loadInto(this, fastData.noticeImg, binding.ivBg)
        }
        val purchaseEntity = fastData.amountPrice[0]
        // Shown gold is the base amount plus the award truncated to Int, e.g. amount 100 and
        // awardAmount 20.5 give 120.
        binding.tvGoldNum.text =
            "${purchaseEntity.amount + purchaseEntity.awardAmount.toInt()}金币"
        if (purchaseEntity.desc.isNullOrEmpty()) {
            hideView(binding.tvGiveDesc)
        } else {
            binding.tvGiveDesc.text = purchaseEntity.desc
        }
        binding.tvPrice.text = "¥${APPUtils.subZeroAndDot(purchaseEntity.rmb.toString())}"
        // The struck-through original price appears only when it is above zero.
        if (purchaseEntity.original <= 0) {
            hideView(binding.tvOldPrice)
        } else {
            showView(binding.tvOldPrice)
            binding.tvOldPrice.text = "￥${APPUtils.subZeroAndDot(purchaseEntity.original.toString())}"
            binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOldPrice.paint.isAntiAlias = true
        }

        // The Huawei package shows a single Huawei button; other builds let updatePayViews choose
        // buttons by account pay type.
        if (Account.isHwPackage()) {
            showView(binding.ivHuawei)
            hideView(binding.ivAlipay, binding.ivWx, binding.tvRecomend)
        } else {
            updatePayViews(binding)
        }
        loadImages(fastData)
        binding.ivAlipay.setOnClickListener(this)
        binding.ivWx.setOnClickListener(this)
        binding.ivHuawei.setOnClickListener(this)
        binding.vMore.setOnClickListener {
            foldWechat = 0
            updatePayViews(binding)
        }
        binding.close.setOnClickListener {
            if (APPUtils.isNewUser()) {
                APPUtils.reportEvent("insufficient_newuser_close")
            }
            APPUtils.hitPointClick(this, sf_msg_title, "", "close")
            dismissAllowingStateLoss()
        }
    }

    /**
     * When ivHuawei is visible it serves as the single large button. In the Huawei package it
     * shows the Huawei image; in other builds it shows the Alipay image, or a bundled drawable
     * when that URL is empty. When ivHuawei is not visible, the small WeChat and Alipay images are
     * loaded instead, and empty URLs leave those views as they are.
     */
    private fun loadImages(fastData: QuickPayInfo.FastData) {
        val binding = viewBinding
        if (binding.ivHuawei.visibility == View.VISIBLE) {
            if (Account.isHwPackage()) {
                if (!TextUtils.isEmpty(fastData.huaWeiImage)) {
                    ImageUtil.loadInto(this, fastData.huaWeiImage, binding.ivHuawei)
                }
            } else if (!TextUtils.isEmpty(fastData.aliImage)) {
                ImageUtil.loadInto(this, fastData.aliImage, binding.ivHuawei)
            } else {
                binding.ivHuawei.setImageResource(R.drawable.or)
            }
        } else {
            if (!TextUtils.isEmpty(fastData.smallImageWeiXin)) {
                ImageUtil.loadInto(this, fastData.smallImageWeiXin, binding.ivWx)
            }

            if (!TextUtils.isEmpty(fastData.smallImageAli)) {
                ImageUtil.loadInto(this, fastData.smallImageAli, binding.ivAlipay)
            }

        }


    }

    /**
     * Runs again when vMore is tapped, so it is called more than once. It sets the award label
     * text only when zfbAward is positive and leaves that label's visibility to the branches.
     */
    private fun updatePayViews(binding: DialogNewQuickChargeBinding) {
        val purchaseEntity = fastData.amountPrice[0]
        if (purchaseEntity.zfbAward > 0) {
            binding.tvRecomend.text = "加送${purchaseEntity.zfbAward}币"
        }
        when (Account.getPayType()) {
            Account.PayType.All -> {
                // ivHuawei is made invisible here, so loadImages then fills the small WeChat and
                // Alipay buttons.
                invisiableView(binding.ivHuawei)
                // Wechat stays folded behind the "more" view until it is expanded
                if (foldWechat == 1) {
                    hideView(binding.ivWx)
                    showView(binding.vMore)
                } else {
                    hideView(binding.vMore)
                    showView(binding.ivWx)
                }

            }

            Account.PayType.Zfb -> {
                showAliPayAward(binding, purchaseEntity)
            }

            // Uses the same single-button layout as Zfb, but the award label stays hidden because
            // showAliPayAward never shows it again.
            Account.PayType.Wx -> {
                hideView(binding.tvRecomend)
                showAliPayAward(binding, purchaseEntity)
            }

            else -> {
                hideView(binding.ivAlipay, binding.ivWx, binding.tvRecomend)

            }
        }
    }

    private fun showAliPayAward(binding: DialogNewQuickChargeBinding, purchaseEntity: PurchaseEntity) {
        showView(binding.ivHuawei)
        hideView(binding.ivAlipay, binding.ivWx)
        if (purchaseEntity.zfbAward == 0) {
            hideView(binding.tvRecomend)
        } else {
            // With a positive award, the spaceAli anchor is re-constrained to the right and top
            // edges of ivHuawei so it follows the single button.
            val lp = binding.spaceAli.getLayoutParams() as ConstraintLayout.LayoutParams
            lp.leftToRight = binding.ivHuawei.id
            lp.bottomToTop = binding.ivHuawei.id
        }


    }
}
