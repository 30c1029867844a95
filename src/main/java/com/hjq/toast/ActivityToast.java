/*
 * Stores the settings of a toast tied to an Activity: view, duration, gravity, offsets and
 * margins. It hands show and cancel to a ToastImpl built from the activity and this object.
 * Setters only store values and getters return them, so the ToastImpl can read them back through
 * this instance. Text only reaches the screen after setView has found a message view.
 */
package com.hjq.toast;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.config.IToast;
import com.hjq.toast.config.a;

/**
 *    desc   : Activity 吐司
 */
public final class ActivityToast implements IToast {

    private final ToastImpl toastImpl;

    private View view;

    private int duration;

    private int gravity;
    private int xOffset;
    private int yOffset;

    private float horizontalMargin;
    private float verticalMargin;

    private TextView messageView;

    public ActivityToast(Activity activity) {
        // The ToastImpl gets this object, so it can read the stored settings when showing.
        toastImpl = new ToastImpl(activity, this);
    }

    @Override
    public void setText(int id) {
        // Without a view there are no resources to resolve the id, so the call does nothing and a
        // view set later will not get this text.
        if (view == null) {
            return;
        }
        setText(view.getResources().getString(id));
    }

    @Override
    public void setText(CharSequence text) {
        // Text set before setView, or when the lookup gave null, is dropped and not kept for
        // later.
        if (messageView == null) {
            return;
        }
        messageView.setText(text);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public float getHorizontalMargin() {
        return horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return verticalMargin;
    }

    @Override
    public void setView(View view) {
        this.view = view;
        // Clearing messageView along with the view makes later setText calls do nothing instead of
        // writing to the old text view.
        if (this.view == null) {
            messageView = null;
        } else {
            messageView = findMessageView(view);
        }
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public int getGravity() {
        return gravity;
    }

    @Override
    public int getXOffset() {
        return xOffset;
    }

    @Override
    public int getYOffset() {
        return yOffset;
    }

    @Override
    public void show() {
        toastImpl.h();
    }

    @Override
    public void cancel() {
        toastImpl.e();
    }

    /**
     * 查找 TextView
     */
    @Override
    public TextView findMessageView(View view) {
        return a.a(this, view);
    }
}
