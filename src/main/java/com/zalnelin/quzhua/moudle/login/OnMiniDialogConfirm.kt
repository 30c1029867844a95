/*
 * Opens the url after the dialog is confirmed, only while the script's WebView lives.
 */
package com.zalnelin.quzhua.moudle.login

internal fun onMiniDialogConfirm(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, url: String) {
    if (activity.isWebViewAlive(script.webView)) activity.openPage(url)
}
