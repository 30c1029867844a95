/*
 * Opens a third-party url from page script, directly when already confirmed, otherwise after the
 * user agrees in a dialog naming the app.
 */
package com.zalnelin.quzhua.moudle.login

import com.zalnelin.quzhua.R
import com.talrera.module.common.MessageDialog

internal fun gotoMini(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, confirmed: Boolean, url: String) {
    if (!activity.isWebViewAlive(script.webView)) return
    if (confirmed) {
        activity.openPage(url)
    } else {
        // 离开应用前先让用户确认
        MessageDialog.newInstance()
            .setTitle("即将离开${activity.getString(R.string.app_name)}\n打开第三方应用")
            .setButton("取消", "继续")
            .hideClose()
            .setOnClickListener { onMiniDialogConfirm(activity, script, url) }
            .show(activity.getSupportFragmentManager(), null)
    }
}
