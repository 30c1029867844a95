/*
 * Shows a VIP purchase dialog that lets the user pick Alipay or WeChat and then reports the choice
 * through the inherited onclickListener. The level, price and payment mode are set on a new
 * instance by newInstance, before onViewCreated reads them to fill in the title and price. The
 * activated flags on clAlipay and clWx act as one radio pair: the click handlers and the initial
 * setup keep at most one of them set, and the buy button reads only clAlipay.
 */
package com.talrera.module.vip.dilaog

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.talrera.bean.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.main.WebViewActivity
import com.talrera.util.APPUtils
import com.talrera.util.ToastUtil
import com.talrera.voicebroadcast.databinding.DialogBuyVipPayBinding
import com.talrera.wawaji.R

open class VipPayDialog : CompatDialogK<DialogBuyVipPayBinding>() {

	private var vipLevel: Int = 0    //    1 VIP    2 SVIP
	private var price: String = ""
	/**
	 * The value 1 preselects clAlipay in onViewCreated. Any other value prefers clWx, but only
	 * when WeChat is not folded away.
	 */
	private var payMode = 1    // 1支付宝  其他微信

	companion object {
		@JvmStatic
		fun newInstance(level: Int, now_price: String, payType: Int): VipPayDialog {
			val args = Bundle()
			val dialog = VipPayDialog()
			dialog.vipLevel = level
			dialog.price = now_price
			dialog.payMode = payType
			dialog.arguments = args
			return dialog
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_TITLE, R.style.gt)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding.run {
			if(TextUtils.equals(App.downLoadUrl, "oppo.com")) showView(tvCostTips)
			APPUtils.handleDiscountPay(ivReduce, activity?.supportFragmentManager)
			when (vipLevel) {
				1 -> tvTitle.text = "开通VIP"
				2 -> tvTitle.text = "开通SVIP"
			}
			tvBuyNow.text = "立即支付 ${price}元"
			priceView.setPrice(price)
			//	0 不折叠   其他折叠
			val popFoldWechat = App.myAccount.data.switchData.popFoldWechat
			// The account's pay type decides which rows are visible. For any type other than All,
			// Zfb or Wx, both rows and the buy button are hidden, so nothing can be paid.
			when (Account.getPayType()) {
				Account.PayType.All -> {
					if (popFoldWechat == 0) {
						clWx.visibility = View.VISIBLE
					} else {
						clMore.visibility = View.VISIBLE
						clWx.visibility = View.GONE
					}
					// For example, with payMode 2 and popFoldWechat 1, clWx is hidden behind
					// clMore, so clAlipay is activated instead.
					if (payMode == 1) {
						clAlipay.setActivated(true)
					} else {
						if (popFoldWechat == 0) {
							clWx.setActivated(true)
						} else {
							clAlipay.setActivated(true)
						}
					}
				}
				Account.PayType.Zfb -> {
					clWx.visibility = View.GONE
					clWx.setActivated(false)
					clAlipay.setActivated(true)
				}
				Account.PayType.Wx -> {
					clAlipay.visibility = View.GONE
					clWx.setActivated(true)
					clAlipay.setActivated(false)
				}
				else -> {
					clWx.visibility = View.GONE
					clAlipay.visibility = View.GONE
					tvBuyNow.visibility = View.GONE
				}
			}
			//  关闭窗口
			ivClose.setOnClickListener {
				closeDialog()
			}
			//  点击更多
			clMore.setOnClickListener {
				clWx.visibility = View.VISIBLE
				clMore.visibility = View.GONE
			}
			//  点击微信
			clWx.setOnClickListener {
				clWx.setActivated(true)
				clAlipay.setActivated(false)
			}
			//  点击支付宝
			clAlipay.setOnClickListener {
				clWx.setActivated(false)
				clAlipay.setActivated(true)
			}
			// Nothing is reported until the agreement checkbox is selected. After that, OK means
			// Alipay and CANCEL means WeChat, because the result is judged only by
			// clAlipay.isActivated.
			tvBuyNow.setOnClickListener {
				if(!ivCheck.isSelected) {
					ToastUtil.show("请同意${tvXieyi2.text}")
					return@setOnClickListener
				}
				if(clAlipay.isActivated) onclickListener?.onClick("",ChooseCode.OK)
				else onclickListener?.onClick("",ChooseCode.CANCEL)
			}
			ivCheck.setOnClickListener {
				it.isSelected = !it.isSelected
			}
			tvXieyi2.setOnClickListener {
				WebViewActivity.toWebView(context,
						"https://app.example/protocol/detail?app=dd&os=h5_android&type=0")
			}
		}
	}

	private fun closeDialog() {
		dismissAllowingStateLoss()
	}

}
