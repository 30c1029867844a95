package com.zalnelin.quzhua.moudle.login

import com.talrera.module.card.CollectCardActivity

internal fun goToWebView(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, url: String) {
    if (!activity.isWebViewAlive(script.webView)) return
    when (url) {
        "app://cardCollect" -> CollectCardActivity.start(activity)
    }
}
