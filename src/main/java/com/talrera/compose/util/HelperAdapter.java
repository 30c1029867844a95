package com.talrera.compose.util;

/**
 * Hands a paused pay step back to the pay flow: next() goes on (for example after a notice before
 * jumping to another app), cancel() stops it.
 */
public class HelperAdapter {
    private final Runnable onNext;
    private final Runnable onCancel;

    public HelperAdapter(Runnable onNext, Runnable onCancel) {
        this.onNext = onNext;
        this.onCancel = onCancel;
    }

    public void next() {
        if (onNext != null) onNext.run();
    }

    public void cancel() {
        if (onCancel != null) onCancel.run();
    }
}
