/*
 * Opens url with its title in a new WebViewActivity, skipped once the calling script's WebView is
 * gone.
 */
package com.zalnelin.quzhua.moudle.login

internal fun goToSubpage(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, url: String, pageTitle: String, darkNavigationBar: Boolean) {
    if (!activity.isWebViewAlive(script.webView)) return
    WebViewActivity.start(activity, url, pageTitle, 1, darkNavigationBar)
}
