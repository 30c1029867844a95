/*
 * Shows the shared srcBitmap full screen, lets taps on the image add text stickers through
 * StickerModel, and reacts to EventBus messages. A save request takes the current sticker out of
 * its using state, then draws the root layout into a bitmap scaled to 0.35, writes it as a PNG and
 * opens AlertActivity with the file path. A finish message recycles srcBitmap and closes the
 * screen. The shared onEditBitmapActivity flag is true from onCreate until onDestroy.
 */
package com.talrera.chandaobug.floats

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.talrera.chandaobug.databinding.ActivityEditBitmapBinding
import com.talrera.chandaobug.dialog.AlertActivity
import com.talrera.chandaobug.dialog.MessageEvent
import com.talrera.chandaobug.screenshot.MyConst.REQUEST_SAVE_IMAGE
import com.talrera.chandaobug.screenshot.MyConst.REQUEST_SAVE_IMAGE_FINISH
import com.talrera.chandaobug.screenshot.MyConst.onEditBitmapActivity
import com.talrera.chandaobug.screenshot.MyConst.srcBitmap
import com.talrera.chandaobug.screenshot.ScreenShotActivity
import com.talrera.chandaobug.sticker.StickerModel
import com.talrera.chandaobug.utils.ImageUtil
import com.talrera.chandaobug.utils.LogUtitls
import de.greenrobot.event.EventBus
import java.io.IOException

/**
 * 编辑图片，加文字
 */
class EditBitmapActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivityEditBitmapBinding
    val sticker = StickerModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here is paired with the unregister in onDestroy, so onEventMainThread only
        // receives events while this activity exists.
        EventBus.getDefault().register(this)
        onEditBitmapActivity = true

        // These window settings let the layout extend under a transparent status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        viewBinding = ActivityEditBitmapBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)

        setupImageView()
    }

    override fun onDestroy() {
        onEditBitmapActivity = false
        sticker.release()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun addInitialTextSticker() {
        // Each tap on the image adds another sticker with the placeholder text into consRoot.
        sticker.addTextSticker(this, supportFragmentManager, "双击编辑", viewBinding.consRoot)
    }

    private fun setupImageView() {
        viewBinding.image.setOnClickListener { addInitialTextSticker() }
        // If srcBitmap is null the image stays empty, but taps still add stickers.
        srcBitmap?.let {
            viewBinding.image.setImageBitmap(it)
        }
    }

    fun onEventMainThread(e: MessageEvent) {
        when (e.what) {
            REQUEST_SAVE_IMAGE -> {
                // The sticker's using flag is cleared and it is redrawn first, and the capture is
                // posted to run after that, so the saved image shows the sticker with using off.
                sticker.currTextSticker.using = false
                sticker.currTextSticker.invalidate()
                viewBinding.consRoot.post { captureAndSaveBitmap(viewBinding) }
            }
            REQUEST_SAVE_IMAGE_FINISH -> {
                // The shared bitmap is recycled and cleared so that later readers of srcBitmap see
                // null rather than a recycled bitmap.
                srcBitmap?.let {
                    it.recycle()
                    srcBitmap = null
                }
                finish()
            }
        }
    }

    private fun captureAndSaveBitmap(bind: ActivityEditBitmapBinding) {
        var bm: Bitmap? = null
        // Example: a 1080x2340 root gives a 378x819 bitmap, and the canvas scale shrinks the
        // full-size drawing to fit it.
        val ratio = 0.35f

        var mutaWidth = (bind.consRoot.width * ratio).toInt()
        var mutaHeight = (bind.consRoot.height * ratio).toInt()
        bm = Bitmap.createBitmap(mutaWidth, mutaHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bm!!)
        canvas.scale(ratio, ratio)
        bind.consRoot.draw(canvas)

        // On IOException the path becomes empty, which skips AlertActivity below.
        val imagePath = try {
            ImageUtil.savePictureToLocal(ChandaoBugManager.mApp, bm!!)
        } catch (e: IOException) {
            LogUtitls.i("chandaoLog -> 保存图片失败：$e")
            ""
        }
        // The save attempt is over, so the bitmap can be freed.
        bm!!.recycle()
        LogUtitls.i("chandaoLog -> 保存图片到：$imagePath")
        // AlertActivity opens only when a file path was actually returned.
        if (!TextUtils.isEmpty(imagePath)) {
            AlertActivity.start(this, imagePath)
        }
    }

    /**
     * 跳转到截图页面
     */
    fun createIntent(context: Context?, path: String?, delay: Long): Intent {
        // Builds an intent for ScreenShotActivity that carries the path and the delay as extras.
        return Intent(context, ScreenShotActivity::class.java).apply {
            putExtra("path", path)
            putExtra("delay_time", delay)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
