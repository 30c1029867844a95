/*
 * Runs against the dialog's content layout: it reads and then releases that layout's drawing
 * cache, formats the current time as a yyyyMMddHHmmss stamp and builds a media-scanner intent.
 */
package com.talrera.module.inviteqrcode;

import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;

class ShareCaptureRunnable implements Runnable {


    @Override
    public void run() {
        share.contentLayout.getDrawingCache();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        dateFormat.format(new Date());
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        share.contentLayout.destroyDrawingCache();
    }

    ShareCaptureRunnable(WorldCupShare share) {
        this.share = share;
    }
    WorldCupShare share;
}
