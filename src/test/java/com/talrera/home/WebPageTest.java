package com.talrera.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.util.ALMd5;
import com.talrera.wawaji.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** J28: in-app web pages load the page the code builds, signed for the player; page links open app screens. */
public class WebPageTest extends AppTest {

    static ShadowWebView page(Activity a) {
        return shadowOf((android.webkit.WebView) ((WebView) a.findViewById(R.id.asq)).getView());
    }

    @Test
    public void signPageLoadsSignedAndItsLinksOpenScreens() throws Exception {
        Account me = signIn("13800002801");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> shown(home.getWindow().getDecorView(), "小熊公仔") != null);
        home.findViewById(R.id.ti).performClick();
        Activity web = opened(home);
        assertEquals(WebViewActivity.class, web.getClass());
        ShadowWebView shown = page(web);
        waitFor(() -> shown.getLastLoadedUrl() != null);
        assertEquals(AppConfig.Sign_H5 + "&imei=" + com.talrera.constant.MyConstants.IMEI + "&downFrom=" + App.downLoadUrl
                + "&version=" + App.curVersion, shown.getLastLoadedUrl());
        Map<String, String> h = shown.getLastAdditionalHttpHeaders();
        assertEquals(me.data.userId, h.get("username"));
        assertEquals(ALMd5.encode(ALMd5.encode(h.get("timestamp") + me.data.userId + "YOUR_SIGN_SALT") + h.get("key")), h.get("sign"));

        WebView view = web.findViewById(R.id.asq);
        assertEquals(true, view.getWebViewClient().shouldOverrideUrlLoading(view, "app://listOrRoom&dollId=2"));
        Intent rooms = shadowOf(web).getNextStartedActivity();
        assertEquals(WaWaListActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals("2", rooms.getStringExtra("doll"));

        home.setTab(HomeActivity.TAB_SHOP);
        waitFor(() -> home.findViewById(R.id.asq) != null && page(home).getLastLoadedUrl() != null);
        assertEquals(AppConfig.Shop_H5, page(home).getLastLoadedUrl());
    }
}
