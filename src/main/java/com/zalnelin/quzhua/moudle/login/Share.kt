/*
 * Fetches a thumbnail for a share, stores it as PNG bytes in the share parameters, then opens the
 * WeChat share screen on the main thread.
 */
package com.zalnelin.quzhua.moudle.login

import android.graphics.Bitmap
import com.talrera.compose.GlideApp
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

internal suspend fun share(activity: WebViewActivity, script: WebViewActivity.AndroidJavaScript, imageUrl: String, shareParams: ShareParams) {
    try {
        // get() blocks this thread until Glide returns the 120x120 bitmap or fails.
        val bmp: Bitmap = GlideApp.with(activity).asBitmap().load(imageUrl).submit(120, 120).get()
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        shareParams.imageData = output.toByteArray()
    } catch (e: Exception) {
        // A failed thumbnail still shares, with imageData left as it was.
        LogUtil.e("缩略图下载失败: ${e.message}")
    }
    withContext(Dispatchers.Main) {
        openWxShare(activity, script, shareParams)
    }
}
