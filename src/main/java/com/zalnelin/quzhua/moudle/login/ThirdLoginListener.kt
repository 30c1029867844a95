/*
 * Receives the outcome of a third-party login and hands it to WebViewActivity on the UI thread.
 * Each listener carries the loginId of the attempt that created it, and a result is acted on only
 * while the activity's pendingLoginId still equals that id, so replies from older attempts are
 * dropped. Success builds a ThirdPartyRespond for onEventMainThread; failure clears pendingLoginId
 * and runs the login fallback with a toast.
 */
package com.zalnelin.quzhua.moudle.login

import android.webkit.WebView
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.ThirdPartyUser
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.ToastUtil

internal class ThirdLoginListener(
    private val platform : String,
    private val activity : WebViewActivity,
    private val loginId  : Long?,
    private val js       : WebViewActivity.AndroidJavaScript
) : ComposeManager.HwAuthListener {

    override fun onLoginSuccess(accessToken: String, openId: String, unionId: String, displayName: String, avatarUri: String) {
        val respond = ThirdPartyRespond().apply {
            code     = ThirdPartyRespond.CODE_SUCCESS
            this.platform = this@ThirdLoginListener.platform
            user     = ThirdPartyUser().apply {
                this.avatar      = avatarUri
                this.nick        = displayName
                this.accessToken = accessToken
                this.unionId     = openId
                this.city        = unionId
            }
        }
        activity.runOnUiThread { deliverRespond(activity, loginId, respond) }
    }

    override fun onLoginFail(errorCode: Int) {
        activity.runOnUiThread { handleLoginFailure(activity, loginId, js) }
    }

    companion object {
        // 仅当结果属于本轮登录时才分发
        private fun deliverRespond(activity: WebViewActivity, loginId: Long?, respond: ThirdPartyRespond) {
            // Example: pendingLoginId 7 and loginId 5 drops the result; both null counts as a
            // match.
            if (activity.pendingLoginId == loginId) activity.onEventMainThread(respond)
        }

        // 仅当本轮登录仍在进行中才清除 pendingLoginId 并回调
        private fun handleLoginFailure(activity: WebViewActivity, loginId: Long?, js: WebViewActivity.AndroidJavaScript) {
            if (activity.pendingLoginId != loginId) return
            // Cleared before the fallback, so a later reply for this attempt is ignored.
            activity.pendingLoginId = null
            activity.callLoginFallback(js.webView, ::showLoginFailedToast)
        }

        private fun showLoginFailedToast(view: WebView) {
            ToastUtil.show("登录失败，请检查是否安装HMS服务")
        }
    }
}
