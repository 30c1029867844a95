/*
 * Reads the drawing cache of the dialog's shareLayout, formats a timestamp, builds a media-scanner
 * intent, then destroys the cache; dialog must be set first.
 */
package com.talrera.module.inviteqrcode;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

class ShareDialogCaptureRunnable implements Runnable {
    ShareDialog dialog;

    @Override
    public void run() {
        dialog.shareLayout.getDrawingCache();
        String date = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        dialog.shareLayout.destroyDrawingCache();
    }
}
