package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrera.AppTest;
import com.talrera.home.WebPageTest;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The me tab's customer service opens the help desk's H5 page: the greeting and the user's
 *  chat from the server; a message written there is kept and shown. */
public class KefuTest extends AppTest {

    @Test
    public void supportOpensTheHelpDeskPage() throws Exception {
        signIn("13800002701");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("pos", 4)).setup().get();
        waitFor(() -> home.findViewById(R.id.a69) != null && home.findViewById(R.id.a69).isShown());
        tap(home.findViewById(R.id.a69));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(AppConfig.H5Kefu, web.getStringExtra("url"));
        ShadowWebView page = WebPageTest.page(open(WebViewActivity.class, web));
        waitFor(() -> page.getLastLoadedUrl() != null);
        assertTrue(WebPageTest.fetch(page).contains("客服：" + server.store.kefuGreeting));
        assertTrue(WebPageTest.post(page, "h5api/kf", "text=娃娃没发货&submitId=&").contains("已发送"));
        ShadowWebView again = WebPageTest.page(open(WebViewActivity.class, web));       // opened once more
        waitFor(() -> again.getLastLoadedUrl() != null);
        assertTrue(WebPageTest.fetch(again).contains("我：娃娃没发货"));
    }
}
