/*
 * Runs the page's nativeJumpUrl for a pending push link. When isNoAccess is set, it first waits
 * two seconds. It skips the call if the WebView is gone or App.pendingPushInfo no longer equals
 * pending, and clears that value first so one push jumps only once.
 */
package com.zalnelin.quzhua.moudle.login

import android.webkit.WebView
import com.zalnelin.quzhua.App
import kotlin.Pair
import kotlinx.coroutines.delay
import org.json.JSONObject

suspend fun WebViewActivity.evaluateNativeJumpUrlDelayed(
    isNoAccess: Boolean,
    view: WebView?,
    pending: Pair<String, Boolean>?,
    linkUrl: String
) {
    if (isNoAccess) {
        delay(2000)
    }
    val webValid = isWebViewAlive(view)
    if (!webValid) return
    val pushInfoValid = App.pendingPushInfo == pending
    if (!pushInfoValid) return
    App.pendingPushInfo = null
    // quote wraps the URL as a JSON string literal and escapes it, so quotes in the link cannot
    // break the script.
    val safeUrl = JSONObject.quote(linkUrl)
    view?.evaluateJavascript("window.app.nativeJumpUrl($safeUrl)", null)
}
