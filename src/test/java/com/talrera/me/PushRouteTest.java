package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talrera.AppTest;
import com.talrera.bean.xml.Version;
import com.talrera.module.app.App;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.receiver.MiPushMessageReceiver;
import com.talrera.receiver.VivoPushReceiver;
import com.tencent.mmkv.MMKV;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import de.greenrobot.event.EventBus;

import org.junit.Test;

/** A tapped push notification's link is routed by the home page, or starts the app when signed out. */
public class PushRouteTest extends AppTest {

    private static void tapPush(String url) {
        MiPushMessage message = new MiPushMessage();
        message.getExtra().put("url", url);
        new MiPushMessageReceiver().onNotificationMessageClicked(App.mContext, message);
    }

    @Test
    public void pushLinkOpensItsScreen() throws Exception {
        signIn("13800002901");
        HomeActivity home = open(HomeActivity.class, null);
        tapPush("app://orderInfoPage?orderid=77");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(OrderDetailActivity.class.getName()));
        assertEquals("77", next[0].getStringExtra("order_id"));
    }

    @Test
    public void signedOutPushStartsTheApp() {
        App.myAccount = null;                                   // no one signed in
        tapPush("app://orderInfoPage?orderid=78");
        Intent start = shadowOf(App.mContext).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("app://orderInfoPage?orderid=78", start.getStringExtra("url"));
    }

    /** A vivo push tapped while signed out is kept for after sign-in, next to the dispatcher's
     *  version answer kept for home's update prompt: both reach home. */
    @Test
    public void signedOutVivoPushOpensAfterSignIn() throws Exception {
        // as after a new start: earlier screens' requests are answered before no one is signed in
        okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) App.mContext.retrofit.callFactory();
        waitFor(() -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0 && shadowOf(android.os.Looper.getMainLooper()).isIdle());
        App.myAccount = null;
        MMKV.defaultMMKV().remove("latest_ver");
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.getParams().put("url", "app://orderInfoPage?orderid=79");
        new VivoPushReceiver().onNotificationMessageClicked(App.mContext, message);
        App.mContext.getDispatchAddress();
        waitFor(() -> EventBus.getDefault().getStickyEvent(Version.class) != null);
        signIn("13800002902");
        HomeActivity home = open(HomeActivity.class, new Intent());
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(OrderDetailActivity.class.getName()));
        assertEquals("79", next[0].getStringExtra("order_id"));
        waitFor(() -> App.curVersion.equals(MMKV.defaultMMKV().decodeString("latest_ver")));
    }
}
