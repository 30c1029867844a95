/*
 * Writes bitmaps as PNG files into chandao/Images under the app's external cache directory. Each
 * file is named by the current time in milliseconds.
 */
package com.talrera.chandaobug.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 图片操作
 */
object ImageUtil {

    fun savePictureToLocal(context: Context, bm: Bitmap): String {
        val imageFile: File = createTempPictureFile(context)
        // The use block closes the stream even if compress throws; the quality value of 100 has no
        // effect for PNG.
        BufferedOutputStream(FileOutputStream(imageFile)).use { os ->
            bm.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
        }
        return imageFile.absolutePath
    }

    /**
     * 创建文件
     */
    @Throws(IOException::class)
    private fun createTempPictureFile(context: Context): File {
        var file = File(context.externalCacheDir?.path + "/chandao/Images")
        Log.i("Chandao-ImageUtil", "保存的图片在" + file.absolutePath)
        if (!file.exists()) {
            file.mkdirs()
        }

        // Two saves in the same millisecond resolve to the same name, so the second save
        // overwrites the first file.
        file = File(file, "${System.currentTimeMillis()}.png")
        if (!file.exists()) {
            file.createNewFile()
        }
        return file
    }
}
