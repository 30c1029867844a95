/*
 * Reads image files with BitmapFactory in two passes: the first decodes only the bounds to learn
 * width and height, and the second can decode a downsampled copy. It can also write a bitmap back
 * as JPEG through a content resolver Uri. The size checks and the resize decode are independent,
 * so a caller picks target sizes from the orientation check, decodes with getResizeBitmap, then
 * passes the result to compressBitmap. Failures are printed or logged and come back as null or
 * false, not as thrown exceptions.
 */
package com.talrera.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.OutputStream;

public class BitmapUtil {

    /**
     * 压缩图片
     *
     * @param context
     * @param bitmap
     * @param imageUri
     */
    public static void compressBitmap(Context context, Bitmap bitmap, Uri imageUri) {
        // try-with-resources closes the stream even when compress throws. Quality 95 on the 0–100
        // JPEG scale keeps most detail. A null bitmap raises NullPointerException, which the catch
        // only logs.
        try (OutputStream imageFileOS = context.getContentResolver().openOutputStream(imageUri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, imageFileOS);
            System.gc();
        } catch (Exception e) {
            Log.e("Error", "exception while writing image" + e);
            System.gc();
        }
    }

    /**
     * 设置图片的尺寸
     *
     * @param path
     * @param w
     * @param h
     * @return
     */
    public static Bitmap getResizeBitmap(String path, int w, int h) {
        Bitmap bitmap = null;
        File tempFile = new File(path);
        // length() is 0 for a missing file, so only an existing, non-empty file is decoded;
        // otherwise null is returned.
        long fileSize = tempFile.length();
        if (tempFile.exists() && fileSize > 0) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Bounds-only pass: outWidth and outHeight are filled without allocating pixel
                // memory.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                int oldWidth = opts.outWidth;
                int oldHieght = opts.outHeight;
                if (oldWidth > w || oldHieght > h) {
                    // Integer division. A 3000x2000 file with target 768x1280 gives wRatio 3 and
                    // hRatio 1, so inSampleSize is 3; the decoder may round that down to a power
                    // of two, here 2.
                    int wRatio = oldWidth / w;
                    int hRatio = oldHieght / h;
                    opts.inSampleSize = Math.max(wRatio, hRatio);
                } else {
                    opts.inSampleSize = 1;
                }
                // The second pass must clear inJustDecodeBounds, or decodeFile would again return
                // no pixels.
                opts.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(path, opts);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        System.gc();
        return bitmap;
    }

    /**
     * 判断bitmap是否比请求的尺寸小，true:bitmap的宽或高小于请求
     *
     * @param path
     * @param w
     * @param h
     * @return
     */
    public static boolean isBitmapSmallerThanRequest(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        File tempFile = new File(path);
        if (tempFile.exists()) {
            try {
                // 只解码尺寸，结果写入opts
                BitmapFactory.decodeFile(tempFile.getPath(), opts);
            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
                return false;
            }
        }
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            int bmpW = opts.outWidth;
            int bmpH = opts.outHeight;
            // True when either side falls short: 600x2000 against 768x1280 is true because 600 <
            // 768.
            if (bmpW < w || bmpH < h) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判定图片的宽是否大于高度
     *
     * @param path
     * @return
     */
    public static boolean isBitmapWidthGreaterThanHeight(String path) {
        boolean result = false;
        File tempFile = new File(path);
        long fileSize = tempFile.length();
        // A missing or empty file leaves result false.
        if (tempFile.exists() && fileSize > 0) {
            int oldWidth;
            int oldHieght;
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                oldWidth = opts.outWidth;
                oldHieght = opts.outHeight;
            } catch (Exception e) {
                e.printStackTrace();
                System.gc();
                return false;
            }
            // Strictly greater, so a square 1000x1000 image returns false.
            if (oldWidth > oldHieght) {
                result = true;
            }
        }
        System.gc();
        return result;
    }
}
