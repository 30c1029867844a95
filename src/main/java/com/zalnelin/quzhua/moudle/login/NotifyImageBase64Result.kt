/*
 * Forwards the result of converting a remote image to Base64 to the page through
 * sendImageBase64Result, tagged with requestId. A Result is either a success or a failure, so
 * exactly one of the two blocks runs. A failure is logged with its url and sends an empty base64.
 */
package com.zalnelin.quzhua.moudle.login

import android.webkit.WebView
import com.talrera.compose.util.LogUtil

fun WebViewActivity.notifyImageBase64Result(
    result: Result<String>,
    owner: WebView,
    requestId: String,
    url: String
) {
    if (result.isSuccess) {
        val base64 = result.getOrThrow()
        sendImageBase64Result(
            webView = owner,
            callbackId = requestId,
            success = true,
            base64 = base64,
            message = ""
        )
    }
    val error = result.exceptionOrNull()
    if (error != null) {
        LogUtil.e("远程图片转换Base64失败: ${error.message}, url=$url")
        sendImageBase64Result(
            webView = owner,
            callbackId = requestId,
            success = false,
            base64 = "",
            message = error.message ?: "图片下载失败"
        )
    }
}
