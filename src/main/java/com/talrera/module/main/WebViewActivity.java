package com.talrera.module.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.wawaji.R;

/**
 * In-app web page: hosts one WebViewFragment for extra "url". Extra "state" becomes the
 * fragment's tag (1: an H5 pay page that reports back and closes when the user returns).
 */
public class WebViewActivity extends BaseActivity {

    private FrameLayout container;

    public static void toWebView(Context context, String url) {
        toWebView(context, url, 0);
    }

    public static void toWebView(Context context, String url, int state) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("state", state);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openShop(Context context) {
        toWebView(context, AppConfig.Shop_H5);
    }

    @Override
    protected View getContentView() {
        if (container == null) {
            container = new FrameLayout(this);
            container.setId(R.id.contentPanel);
        }
        return container;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.contentPanel) == null) {
            String url = getIntent().getStringExtra("url");
            WebViewFragment fragment = WebViewFragment.newInstance(url == null ? "" : url,
                    getIntent().getIntExtra("state", 0));
            getSupportFragmentManager().beginTransaction().add(R.id.contentPanel, fragment).commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentPanel);
        if (fragment instanceof WebViewFragment) {
            ((WebViewFragment) fragment).back();
        } else {
            super.onBackPressed();
        }
    }
}
