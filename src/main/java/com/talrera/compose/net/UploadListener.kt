/*
 * Uploads a local file to Qiniu once the app's server has returned an upload token, and reports
 * the outcome to a nullable HttpAdapter. The start and failure of the token request pass straight
 * through. On success the file at type.filePath is put under type.key, and Qiniu's completion
 * callback goes to handleUploadResult.
 */
package com.talrera.compose.net

import android.text.TextUtils
import com.hjq.http.listener.OnHttpListener
import com.talrera.compose.bean.QiniuInfo
import com.talrera.compose.bean.UploadType
import com.talrera.compose.util.LogUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import okhttp3.Call
import org.json.JSONObject

class UploadListener(private val adapter: HttpAdapter?,
                     private val type: UploadType
) : OnHttpListener<QiniuInfo> {

    companion object {

        /**
         * Success carries only the last "/" segment of the returned key, so "img/2/a.jpg" gives
         * "a.jpg". A key ending in "/" yields an empty segment and a failure reported with no
         * exception. A missing "key" field makes getString throw, which is caught and reported as
         * a failure.
         */
        fun handleUploadResult(
            adapter: HttpAdapter?,
            key: String?,
            info: ResponseInfo?,
            response: JSONObject?) {
            LogUtil.d("七牛返回key $key info的信息为$info")
            if (null != response) {
                try {
                    (response.getString("key") ?: return).split("/").run {
                        if (isNotEmpty()) this[size - 1]
                        else null
                    }.run {
                        if (this.isNullOrEmpty()) adapter?.onHttpFail(null)
                        else adapter?.onHttpSuccess(this)
                    }
                } catch (e: Exception) {
                    adapter?.onHttpFail(e)
                }
            }
            if (null == response) adapter?.onHttpFail(Exception("返回值：response=null"))
        }
    }

    override fun onHttpStart(call: Call?) = adapter?.onHttpStart(call)?:Unit

    override fun onHttpSuccess(result: QiniuInfo?) {
        if (null != result) {
            val uploadManager = if (TextUtils.equals("huawei", "foreign")) {
                UploadManager(Configuration.Builder().useHttps(true).build())
            } else UploadManager()
            uploadManager.put(type.filePath, type.key, result.token,
                    { k, i, r -> handleUploadResult(adapter, k, i, r) }, null)
        } else adapter?.onHttpFail(java.lang.Exception("返回值：result=null"))
    }

    override fun onHttpFail(e: Throwable?) {
        adapter?.onHttpFail(e)
    }

}
