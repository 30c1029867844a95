/*
 * Base for bottom-anchored dialogs: a subclass supplies a layout id and an initViews hook.
 * onCreate clears the window background and title divider, then inflates the layout. It binds
 * Butter Knife fields on the dialog to that inflated view, makes it the content and only then
 * calls initViews, so bound fields are ready inside it. Creation and detachment are written to the
 * log service. Each show() re-applies bottom gravity, full width, wrapped height and zero padding.
 */
package com.talrera.module.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.wawaji.R;

public abstract class BaseDialog extends Dialog{
    private int gravity;

    public BaseDialog(@NonNull Context context) {
        super(context, R.style.i6);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * 隐藏mTitle分割线
     */
    private void hideTitleDivider() {
        // Looks the divider id up by name at runtime, and the null check below leaves themes that
        // have no such view untouched.
        int highlightId = App.mContext.getResources().getIdentifier("android:id/titleDivider", null, null);
        View highlight = findViewById(highlightId);
        if (highlight != null) {
            highlight.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 初始化Dialog窗口
     */
    private void initWindow() {
        // 去除背景样式
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hideTitleDivider();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化界面
        initWindow();
        View view = View.inflate(getContext(), getLayoutId(), null);
        // Binds against the inflated view rather than the window, so field lookup does not depend
        // on setContentView having run first.
        ButterKnife.bind(this, view);
        setContentView(view);
        // 初始化视图
        initViews();

        LogService.writeLog(App.mContext, this.getClass().toString() + "-onCreate");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogService.writeLog(App.mContext, this.getClass().toString() + "-onDetachedFromWindow");
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        getWindow().setGravity(gravity);
    }

    /**
     * 切换窗口是否显示
     */
    public void toggleDialog() {
        // Shows the dialog when it is hidden and dismisses it when it is showing; calling it twice
        // returns to the starting state.
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window already exists. Setting params.gravity to BOTTOM
        // here replaces any value given earlier through setGravity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }
}
