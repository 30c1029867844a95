/*
 * Starts the WeChat share screen with the given parameters, unless the calling script's WebView is
 * no longer alive.
 */
package com.zalnelin.quzhua.moudle.login

import com.talrera.compose.bean.ShareParams
import com.talrera.compose.share.WxShareActivity

internal fun openWxShare(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, param: ShareParams) {
    if (!activity.isWebViewAlive(script.webView)) return
    WxShareActivity.start(activity, param)
}
