/*
 * Dispatches a JSON payment request from page script by payType: 41 launches a WeChat mini
 * program, 28 pays through Alipay, and any other type goes to callbackPay with the parsed object.
 * Any exception, including bad JSON, is logged and shown to the user as a toast.
 */
package com.zalnelin.quzhua.moudle.login

import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import org.json.JSONObject

internal fun nativePay(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, param: String) {
    if (!activity.isWebViewAlive(script.webView)) return
    try {
        val obj = JSONObject(param)
        // A request without payType is treated as 41.
        val payType = obj.optString("payType", "41")
        when (payType) {
            "41" -> {
                // Without a valid WeChat config the request is dropped with no log or toast.
                if (ComposeManager.getShareManager().checkWxConfig()) {
                    val wxMiniId   = obj.optString("wxMiniId", "")
                    val wxMiniPath = obj.optString("wxMiniPath", "")
                    if (wxMiniId.isNotEmpty() && wxMiniPath.isNotEmpty()) {
                        activity.launchWxMini(wxMiniId, wxMiniPath)
                    } else LogUtil.dx("微信小程序支付参数缺失: wxMiniId=$wxMiniId, wxMiniPath=$wxMiniPath")
                }
            }
            "28" -> {
                val zfbPath = obj.optString("zfbPath", "")
                if (zfbPath.isEmpty()) { LogUtil.e("支付宝支付参数缺失"); return }
                try {
                    activity.payAlipay(script.webView, zfbPath)
                } catch (e: Exception) {
                    // Hides the loading state before the error reaches the outer catch, which logs
                    // it and shows the toast.
                    activity.hideLoading()
                    throw e
                }
            }
            else -> {
                activity.callbackPay(script.webView, obj, payType)
            }
        }
    } catch (e: Exception) {
        LogUtil.e("nativePay解析异常: ${e.message}")
        e.printStackTrace()
        ToastUtil.show("支付请求异常，请稍后重试")
    }
}
