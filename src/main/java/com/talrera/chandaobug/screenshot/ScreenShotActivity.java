package com.talrera.chandaobug.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.talrera.chandaobug.floats.EditBitmapActivity;

import java.nio.ByteBuffer;

/**
 * Takes a screenshot through the screen-capture permission (asked once, kept in MyConst), after
 * "delay_time" ms, and opens it in EditBitmapActivity through MyConst.srcBitmap.
 */
public class ScreenShotActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaProjectionManager projectionManager;
    private long delay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delay = getIntent().getLongExtra("delay_time", 0);
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // From Android 14 on a permission result serves one capture only.
        if (MyConst.shotIntent != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            capture();
        } else {
            startActivityForResult(projectionManager.createScreenCaptureIntent(), MyConst.REQUEST_MEDIA_PROJECTION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyConst.REQUEST_MEDIA_PROJECTION && resultCode == RESULT_OK && data != null) {
            MyConst.shotIntent = data;
            MyConst.shotResultCode = resultCode;
            capture();
        } else {
            finish();
        }
    }

    private void capture() {
        handler.postDelayed(() -> {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            MediaProjection projection = projectionManager.getMediaProjection(MyConst.shotResultCode, MyConst.shotIntent);
            projection.registerCallback(new MediaProjection.Callback() {
            }, handler);
            ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
            VirtualDisplay display = projection.createVirtualDisplay("chandao-screenshot", width, height,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
            reader.setOnImageAvailableListener(r -> {
                Image image = r.acquireLatestImage();
                if (image == null) {
                    return;
                }
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                int rowPixels = plane.getRowStride() / plane.getPixelStride();
                Bitmap padded = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888);
                padded.copyPixelsFromBuffer(buffer);
                image.close();
                r.setOnImageAvailableListener(null, null);
                display.release();
                projection.stop();
                r.close();
                MyConst.srcBitmap = Bitmap.createBitmap(padded, 0, 0, width, height);
                startActivity(new Intent(this, EditBitmapActivity.class));
                finish();
            }, handler);
        }, delay);
    }
}
