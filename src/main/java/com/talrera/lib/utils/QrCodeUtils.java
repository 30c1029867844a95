package com.talrera.lib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.talrera.util.APPUtils;

/**
 * QR codes with a logo in the middle (QuickShare's share pictures): the code comes from
 * APPUtils.generQrcode, the logo is the given bitmap or else the resource logoRes, a fifth of the
 * code's width.
 */
public class QrCodeUtils {
    private static final QrCodeUtils instance = new QrCodeUtils();

    public static QrCodeUtils getInstance() {
        return instance;
    }

    /** Null when the text can't be encoded or the size is empty. */
    public Bitmap getQrCodeBitmap(String text, int width, int height, Bitmap logo, Resources res, int logoRes) {
        if (width <= 0 || height <= 0) return null;
        Bitmap code = APPUtils.generQrcode(text, width, height);
        if (code == null) return null;
        if (logo == null && res != null) logo = BitmapFactory.decodeResource(res, logoRes);
        if (logo == null) return code;
        Bitmap out = code.copy(Bitmap.Config.ARGB_8888, true);
        int side = Math.min(width, height) / 5;
        int left = (width - side) / 2, top = (height - side) / 2;
        new Canvas(out).drawBitmap(logo, null, new Rect(left, top, left + side, top + side), null);
        return out;
    }
}
