package com.talrera.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window shrinks
 * by more than a quarter of the screen the keyboard is up, with that height.
 */
public class SoftInputHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private final Rect visible = new Rect();
    private OnKeyboardListener keyboardListener;
    private boolean shown;
    private int lastHeight;

    public SoftInputHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyboardListener(OnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /** Stops watching; call when the screen goes away. */
    public void clear() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        keyboardListener = null;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - visible.bottom;
        boolean nowShown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
        if (nowShown == shown && (!nowShown || keyboardHeight == lastHeight)) {
            return;
        }
        shown = nowShown;
        lastHeight = nowShown ? keyboardHeight : 0;
        if (keyboardListener != null) {
            keyboardListener.onKeyboard(shown, lastHeight);
        }
    }

    public interface OnKeyboardListener {
        void onKeyboard(boolean show, int height);
    }
}
