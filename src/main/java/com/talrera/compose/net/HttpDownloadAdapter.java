package com.talrera.compose.net;

import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Listener of a download (ComposeManager.download): start, then success or failure with the
 * target file. Subclasses override what they need.
 */
public class HttpDownloadAdapter {

    public void onDownloadStart(@Nullable File file) {
    }

    public void onDownloadSuccess(@Nullable File file) {
    }

    public void onDownloadFail(@Nullable File file, @Nullable Throwable e) {
        Log.w("HttpDownloadAdapter", "download failed: " + file, e);
    }
}
