/*
 * A short-lived routing screen that looks at the activity at the bottom of the current task,
 * decides where the user should land, and then closes itself. If the task is rooted at
 * HomeActivity, it only finishes, which uncovers what is already below it. If the task is rooted
 * at the welcome screen or either login screen, it reopens that screen single-top in a new task.
 * In every other case it opens HomeActivity on its home tab.
 */
package com.talrera.module.notify;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.net.im.IgnorFirstConnect;
import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;

public class MiddlewareActivity extends BaseActivity implements IgnorFirstConnect {
    @Override
    protected int getLayoutResId() {
        return R.layout.md;
    }

    @Override
    protected void initData() {
        // 根据堆栈的类名进行跳转
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested. get(0) expects at least one entry, and this running
        // activity belongs to that task.
        ActivityManager.RunningTaskInfo runningTaskInfo = activityManager.getRunningTasks(1).get(0);
        //栈内第一个页面的类名
        String baseActivityClassName = runningTaskInfo.baseActivity.getClassName();
        LogUtil.d(baseActivityClassName + " is Base And Top is " + runningTaskInfo.topActivity.getClassName());
        // 如果栈底是HomeActivity,直接finish()
        if (HomeActivity.class.getName().equals(baseActivityClassName)) {
            finish();
            return;
        }
        // 如果是WelcomeActivity|LoginActivity|PhoneLoginActivity，跳回对应页面
        boolean needBackLogin = false;
        Class<? extends Activity> loginClass = null;
        // Names are compared exactly, so a subclass of these screens does not match. The first
        // match wins.
        Class[] ignoreClass = new Class[]{WelcomeActivity.class, LoginActivity.class, PhoneLoginActivity.class};
        for (Class<? extends Activity> aClass : ignoreClass) {
            if (aClass.getName().equals(baseActivityClassName)) {
                needBackLogin = true;
                loginClass = aClass;
                break;
            }
        }
        if (needBackLogin) {
            Intent welcomeIntent = new Intent(this, loginClass);
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(welcomeIntent);
        } else {
            HomeActivity.start(this, HomeActivity.TAB_HOME);
        }

        // Both branches reach this line, so the routing screen never stays in the back stack.
        finish();
    }


}
