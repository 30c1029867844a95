package com.talrera.view;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Status bar tint helper of BaseActivity: it knows the height of the status bar so that a screen
 * drawing under a translucent status bar can leave room for it.
 */
public class SystemBarTintManager {
    private final int statusBarHeight;

    public SystemBarTintManager(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }
}
