/*
 * Offers a one-time coin package after registration, showing price, optional struck-through
 * original price, coin total, a countdown and payment buttons. Which buttons show depends on the
 * account pay type and a WeChat fold flag. A pay click builds a PayReqV2 for the package product
 * and passes it to ComposeManager.payV2. On success it clears the registration award on the
 * server, shows RegisterPaySuccessDialog as a child, stops the countdown and hides its own root.
 * Closing is possible only once the countdown is over; it may open the live room, clears the award
 * and dismisses.
 */
package com.talrera.module.main

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.talrera.bean.account.Account
import com.talrera.bean.im.RegisterPackage
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.pay.PayAdapter
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogRegisterPurchaseBinding
import com.talrera.wawaji.R

import org.json.JSONObject

class RegisterPurchaseDialog : CompatDialogK<DialogRegisterPurchaseBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun newInstance(info: RegisterPackage): RegisterPurchaseDialog {

            val args = Bundle()
            val fragment = RegisterPurchaseDialog()

            fragment.arguments = args
            fragment.registerPackage = info
            return fragment
        }
    }

    /**
     * Set by newInstance before the view exists; its countdown is reset to 0 when the timer
     * finishes.
     */
    lateinit var registerPackage: RegisterPackage

    /**
     * Non-null only while a countdown runs; it is cancelled on payment success and in onDestroy,
     * so no tick touches views after the dialog is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Seeded from firstPopFoldWechat in onViewCreated; under PayType.All, 1 swaps vWxpay for
     * vMore, and onMoreClick sets it back to 0.
     */
    private var popFoldWechat = 0

    /**
     * 根据支付状态显示+隐藏支付按钮
     */
    private fun bindPayButtons(binding: DialogRegisterPurchaseBinding) {
        // The badge text is set up front; later branches hide the badge for Wx, for unknown types,
        // or when zfbAward is 0.
        if (registerPackage.purchaseFavor.zfbAward > 0) {
            binding.tvRecomend.text = "加送${registerPackage.purchaseFavor.zfbAward}币"
        }
        // All hides the generic vPay and shows either vWxpay or vMore; Zfb and Wx show only vPay;
        // any other type hides WeChat and the badge and leaves vAlipay invisible.
        when (Account.getPayType()) {
            Account.PayType.All -> {
                hideView(binding.vPay)
                if (popFoldWechat == 1) {
                    hideView(binding.vWxpay)
                    showView(binding.vMore)
                } else {
                    hideView(binding.vMore)
                    showView(binding.vWxpay)
                }
            }
            Account.PayType.Zfb -> {
                adjustAliSpace(binding)
            }
            Account.PayType.Wx -> {
                hideView(binding.tvRecomend)
                adjustAliSpace(binding)
            }
            else -> {
                invisiableView(binding.vAlipay)
                hideView(binding.vWxpay, binding.tvRecomend)
            }
        }

    }

    private fun clearAward() {
        App.mContext.retrofit.create(DollService::class.java).run {
            // The response is ignored, so a failed clear is not retried or reported.
            clearRegAward().enqueue(object : Tcallback<BaseEntity<JSONObject>>(){
                override fun onCallback(result: BaseEntity<JSONObject>?, code: Int) {

                }
            }.acceptNullData(true))
        }
    }

    /**
     * 只显示通用支付按钮，有支付宝加送时把角标移到该按钮上
     */
    private fun adjustAliSpace(binding: DialogRegisterPurchaseBinding) {
        showView(binding.vPay)
        hideView(binding.vWxpay)
        invisiableView(binding.vAlipay)
        if (registerPackage.purchaseFavor.zfbAward == 0) {
            hideView(binding.tvRecomend)
        } else {
            (binding.spaceAli.layoutParams as ConstraintLayout.LayoutParams).run {
                leftToRight = -1
                leftToLeft = binding.vPay.id
                rightToRight = binding.vPay.id
                bottomToTop = binding.vPay.id
                horizontalBias = 0.98f
            }
        }
    }

    /**
     * 点击更多选项
     */
    private fun onMoreClick(binding: DialogRegisterPurchaseBinding, view: View) {
        // With the flag at 0, rebinding under PayType.All shows vWxpay and hides vMore; other pay
        // types render as before.
        popFoldWechat = 0
        bindPayButtons(binding)
    }

    /**
     * 点击关闭按钮
     */
    private fun onCloseClick(view: View) {
        if (!registerPackage.dollId.isNullOrEmpty() && !registerPackage.roomId.isNullOrEmpty()) {
            val info = WaWaListInfo()
            info.roomId = registerPackage.roomId
            info.dollId = registerPackage.dollId.toInt()
            info.fromType = 1
            WaWaLiveRoomActivity.start(context, info)
        }
        // The award is cleared on close as well as after payment.
        clearAward()
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View) {
        // The request starts with the package product id and payType 0; the id branches overwrite
        // payType, and an unmatched id keeps 0.
        val payReq = PayReqV2(registerPackage.purchaseFavor.productId, "0", 0)
        when (v.id) {
            R.id.aq_, R.id.ar3 -> {
                if (Account.isHwPackage()) {
                    payReq.payType = 4
                } else payReq.payType = if (Account.getPayType() < Account.PayType.Zfb) 1 else 0
            }
            R.id.aro -> {
                payReq.payType = 1
            }
        }

        payReq.rmb = registerPackage.purchaseFavor.rmb.toString()
        ComposeManager.payV2(activity, payReq, object : PayAdapter() {
            override fun onPayDone(success: Boolean, orderId: String?, info: QueryOrderResp?) {
                super.onPayDone(success, orderId, info)
                if (success) {
                    // 清除注册奖励
                    clearAward()
                    // Using childFragmentManager makes this dialog the success dialog's
                    // parentFragment. This dialog is only hidden, not dismissed, so the child
                    // stays attached until it dismisses both.
                    RegisterPaySuccessDialog.newInstance(registerPackage).showAllowingLoss(childFragmentManager, null)
                    countDownTimer?.cancel()
                    countDownTimer = null
                    hideView(viewBinding?.root)
                }
            }
        })
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be read before bindPayButtons runs further down.
        popFoldWechat = App.myAccount.data.switchData.firstPopFoldWechat
        viewBinding.run {
            APPUtils.handleDiscountPay(ivReduce, childFragmentManager)
            if (!registerPackage.buyPic.isNullOrEmpty()) {
                ImageUtil.loadInto(this@RegisterPurchaseDialog, registerPackage.buyPic, base)
            }
            tvPrice.text = "¥${APPUtils.subZeroAndDot(registerPackage.purchaseFavor.rmb)}"
            ctvCoin.setLeftText((registerPackage.purchaseFavor.amount + registerPackage.purchaseFavor.awardAmount).toString())
            ctvCoin.setRightText("金币")
            // An original price of "0.00" is treated like a missing one, and the label is hidden.
            if (!registerPackage.purchaseFavor.original.isNullOrEmpty() && registerPackage.purchaseFavor.original != "0.00") {
                tvOriginal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                tvOriginal.text = "原价：¥${APPUtils.subZeroAndDot(registerPackage.purchaseFavor.original)}"
            } else {
                hideView(tvOriginal)
            }
            // countdown is in seconds. For example, 5 runs a 5000 ms timer whose ticks show
            // roughly 5s down to 1s. onFinish then reveals ivClose; ivClose is made visible only
            // in these two places.
            if (registerPackage.countdown <= 0) {
                showView(ivClose)
                hideView(tvTime)
                tvDesc.text = "仅此一次，关闭后将永远错过福利"
            } else {
                countDownTimer = object : CountDownTimer(registerPackage.countdown * 1000L, 1000L) {
                    override fun onFinish() {
                        // Zeroing the countdown means a later onViewCreated on this instance shows
                        // the close button at once.
                        registerPackage.countdown = 0L
                        showView(ivClose)
                        hideView(tvTime)
                        tvDesc.text = "仅此一次，关闭后将永远错过福利"
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        tvTime.text = "${millisUntilFinished / 1000}s"
                    }
                }.start()
            }
            if (!registerPackage.aliImage.isNullOrEmpty()) {
                ImageUtil.loadInto(this@RegisterPurchaseDialog, registerPackage.aliImage, vPay)
            }
            if (!registerPackage.smallImageAli.isNullOrEmpty()) {
                ImageUtil.loadInto(this@RegisterPurchaseDialog, registerPackage.smallImageAli, vAlipay)
            }
            if (!registerPackage.smallImageWeiXin.isNullOrEmpty()) {
                ImageUtil.loadInto(this@RegisterPurchaseDialog, registerPackage.smallImageWeiXin, vWxpay)
            }
            // The Hw package skips bindPayButtons, so the fold flag and the Alipay bonus badge
            // text are not applied there.
            if (Account.isHwPackage()) {
                showView(vPay)
                hideView(vWxpay)
                invisiableView(vAlipay)
            } else {
                bindPayButtons(this)
            }
            // All three pay buttons share onClick, which tells them apart by view id.
            vPay.setOnClickListener(this@RegisterPurchaseDialog)
            vAlipay.setOnClickListener(this@RegisterPurchaseDialog)
            vWxpay.setOnClickListener(this@RegisterPurchaseDialog)
            vMore.setOnClickListener {
                onMoreClick(this@run, it)
            }
            ivClose.setOnClickListener {
                onCloseClick(it)
            }
        }
    }

    override fun getSf_msg_title(): String = "注册奖励弹框"
}
