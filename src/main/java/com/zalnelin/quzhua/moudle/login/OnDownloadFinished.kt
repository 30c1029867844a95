/*
 * Reports a media save result: toasts success or failure and passes it to reportDownload, with an
 * error message only on failure.
 */
package com.zalnelin.quzhua.moudle.login

import android.webkit.WebView
import com.zalnelin.quzhua.bean.DownloadMediaRequest
import com.talrera.compose.util.ToastUtil

internal fun onDownloadFinished(activity: WebViewActivity, owner: WebView, success: Boolean, request: DownloadMediaRequest) {
    if (!activity.isWebViewAlive(owner)) return
    val errMsg = if (success) "" else "保存失败"
    ToastUtil.show(if (success) "保存成功" else errMsg)
    activity.reportDownload(owner, request, success, errMsg)
}
