/*
 * Holds process-wide constants and mutable state shared by the screenshot and editing screens.
 * This includes the request codes used as EventBus message codes, the screen-capture permission
 * result, the bitmap handed to the editor, and the flag that is set while the editor is open.
 */
package com.talrera.chandaobug.screenshot

import android.content.Intent
import android.graphics.Bitmap
import com.talrera.chandaobug.floats.ChandaoBugManager
import java.io.File

object MyConst {

    /**
     * 申请截屏权限的请求码
     */
    const val REQUEST_MEDIA_PROJECTION = 8964

    /**
     * 保存截图 EventBus 标识码
     */
    const val REQUEST_SAVE_IMAGE = 8965

    /**
     * 保存截图结束 EventBus 标识码
     */
    const val REQUEST_SAVE_IMAGE_FINISH = 8966

    /**
     * 是否在编辑图片界面
     */
    @JvmField
    var onEditBitmapActivity = false

    @JvmField
    /**
     * 申请截屏权限后返回的 Intent
     */
    var shotIntent: Intent? = null

    /**
     * 截屏权限请求结果码
     */
    @JvmField
    var shotResultCode = 0

    /**
     * 待编辑的图
     */
    @JvmField
    var srcBitmap: Bitmap? = null

    /**
     * 图片保存路径
     */
    @JvmStatic
    fun getImagePath(): String {
        // Returns an empty string when no application is set; otherwise it creates the image
        // directory under the external cache if needed and returns that path.
        if (ChandaoBugManager.mApp != null) {
            var file = File(ChandaoBugManager.mApp!!.externalCacheDir?.path + "/chandao/Images/")
            if (!file.exists()) {
                file.mkdirs()
            }
            return file.path
        }
        return ""
    }

    @JvmField
    var appUserId = ""
}
