package com.talrera.compose.net;

import android.util.Log;

import androidx.annotation.Nullable;

import okhttp3.Call;

/**
 * Listener of an upload (ComposeManager.upload): start, then success with the stored key or
 * failure. Subclasses override what they need.
 */
public class HttpAdapter {

    public void onHttpStart(@Nullable Call call) {
    }

    public void onHttpSuccess(@Nullable String result) {
    }

    public void onHttpFail(@Nullable Throwable e) {
        Log.w("HttpAdapter", "upload failed", e);
    }
}
