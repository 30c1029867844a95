/*
 * Reports the outcome of a media download to the web page that asked for it. A failure, or a
 * success callback with no file, shows a toast and sends a failed notifyDownloadResult through
 * runWithWebView. A real file is saved on the IO dispatcher, and the save result is then sent on
 * the main thread.
 */
package com.zalnelin.quzhua.moudle.login

import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.zalnelin.quzhua.bean.DownloadMediaRequest
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadMediaCallback(
    private val request: DownloadMediaRequest,
    private val activity: WebViewActivity,
    private val view: WebView
) : HttpDownloadAdapter() {
    /**
     * Logs the error, then hands the failure to the page with the throwable's message as detail.
     */
    override fun onDownloadFail(file: File?, e: Throwable?) {
        super.onDownloadFail(file, e)
        LogUtil.e("媒体下载失败: ${e?.message}")
        activity.runWithWebView(view) {
            showDownloadFailureMessage(e, activity, view, request, it)
        }
    }

    override fun onDownloadSuccess(file: File?) {
        super.onDownloadSuccess(file)
        LogUtil.dx("媒体下载成功: ${file?.absolutePath}, source=${request.source}")
        // A success callback without a file counts as a failure, so nothing is saved and the page
        // gets success = false.
        if (file == null) {
            activity.runWithWebView(view) {
                showDownloadFailure(activity, view, request, it)
            }
            return
        }

        // Save the file off the main thread, then report the result on the main thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The Boolean returned here becomes the success flag sent to the page.
            val exported = activity.saveDownloadedMedia(file, request)
            // notifyDownloadResult is called back on the main thread because it deals with the
            // WebView.
            withContext(Dispatchers.Main) {
                updateDownloadResult(activity, view, exported, request)
            }
        }

    }
    private companion object {

        private fun showDownloadFailure(
            activity: WebViewActivity,
            view: WebView,
            request: DownloadMediaRequest,
            webView: WebView
        ) {
            ToastUtil.show("下载失败")
            activity.notifyDownloadResult(
                view,
                request,
                success = false,
                message = "下载失败"
            )
        }

        private fun showDownloadFailureMessage(
            e: Throwable?,
            activity: WebViewActivity,
            view: WebView,
            request: DownloadMediaRequest,
            webView: WebView
        ) {
            // A null exception or a null message falls back to the fixed text. The toast always
            // shows the fixed text, and only the page receives the detailed message.
            val message = e?.message ?: "下载失败"
            ToastUtil.show("下载失败")
            activity.notifyDownloadResult(
                view,
                request,
                success = false,
                message = message
            )
        }

        private fun updateDownloadResult(
            activity: WebViewActivity,
            view: WebView,
            saved: Boolean,
            request: DownloadMediaRequest
        ) {
            activity.notifyDownloadResult(
                view,
                request,
                success = saved,
                message = if (saved) "" else "下载失败"
            )
        }
    }

}
