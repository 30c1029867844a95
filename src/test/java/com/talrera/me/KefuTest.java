package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrera.AppTest;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J27: the me tab's customer service opens the help desk's H5 page. */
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
    }
}
