/*
 * Adjusts a Window's status bar: it reports the bar's height in pixels, makes the bar translucent,
 * and switches its icons and text between dark and light. setStatusBarTranslucent first sets or
 * clears FLAG_TRANSLUCENT_STATUS. It then tries the MEIZU reflection path and falls back to the
 * XIAOMI path only when that returns false. Both reflection paths read non-public fields and
 * report failure by returning false instead of throwing. setStatusBarTextColor uses only the
 * public system UI flags.
 */
package com.talrera.module.common;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.talrera.module.app.App;
import com.talrera.util.APPUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Returns 0 when the platform has no status_bar_height dimen, because getIdentifier then
        // yields 0. Resources are read through App.mContext, which must be set before the first
        // call.
        int result = 0;
        Resources res = App.mContext.getResources();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = res.getDimensionPixelSize(resId);
        }
        return result;
    }

    /**
     * 设置Flyme状态栏黑色字体图标
     */
    public static boolean setStatusBarDarkModeMEIZU(Window window, boolean darkText) {
        Field darkFlag = null;
        Field meizuFlags = null;

        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // darkFlag is a static field, so it is read with a null instance, while meizuFlags is
            // read from lp. For example, if bit were 4 and value 1, dark text would give 5 and
            // light text would give 1.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkText) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setStatusBarDarkModeXIAOMI(Window window, boolean darkText) {
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The second argument is always darkModeFlag, and the first is either darkModeFlag
            // (for dark text) or 0.
            extraFlagField.invoke(window, darkText ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void setStatusBarTextColor(Window window, boolean darkText) {
        int flags = 0;

        if (darkText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        if (APPUtils.isXiaoMi()) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }

        // Sets the decor view's whole system UI visibility rather than adding to it, so any flags
        // set earlier are replaced. For example, darkText = true when isXiaoMi is false gives
        // LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 设置全透明状态栏.
     */
    public static void setStatusBarTranslucent(Window window, boolean translucent, boolean darkText) {
        WindowManager.LayoutParams params = window.getAttributes();
        if (translucent) {
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        window.setAttributes(params);

        // The XIAOMI path runs only if the MEIZU reflection failed, and its own result is ignored.
        if (setStatusBarDarkModeMEIZU(window, darkText)) return;
        setStatusBarDarkModeXIAOMI(window, darkText);
    }

    /**
     * 设置全透明状态栏.
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent, boolean darkText) {
        setStatusBarTranslucent(activity.getWindow(), translucent, darkText);
    }
}
