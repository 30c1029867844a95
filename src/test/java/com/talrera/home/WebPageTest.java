package com.talrera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WebViewFragment;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.util.ALMd5;
import com.talrera.wawaji.R;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import standin.Store;

/** In-app web pages load the page the code builds, signed for the player, from the server; the
 *  pages' bridge calls and links reach the app and the server. */
public class WebPageTest extends AppTest {

    public static ShadowWebView page(Activity a) {
        return shadowOf((android.webkit.WebView) ((WebView) a.findViewById(R.id.asq)).getView());
    }

    public static WebViewFragment.AndroidJavaScript client(ShadowWebView page) {
        return (WebViewFragment.AndroidJavaScript) page.getJavascriptInterface("client");
    }

    /** The page the web view loaded (its address and the app's headers), as the server sends it. */
    public static String fetch(ShadowWebView page) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(page.getLastLoadedUrl()).openConnection();
        page.getLastAdditionalHttpHeaders().forEach(c::setRequestProperty);
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** What a page's script posts: fields and the session the bridge gave it (client.enterUrl),
     *  signed by the bridge (client.getSign). */
    public static String post(ShadowWebView page, String path, String fields) throws Exception {
        client(page).enterUrl();
        String call = "javascript:app.getUserInfo(";
        waitFor(() -> String.valueOf(page.getLastLoadedUrl()).startsWith(call));
        String info = page.getLastLoadedUrl();
        String data = fields + "sessionId=" + new JSONObject(info.substring(call.length(), info.length() - 1)).getString("sessionId");
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write((data + "&sign=" + client(page).getSign(data)).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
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
        // The sign page shows the player's run and signs through the bridge (getSignInfo hears the reply).
        String html = fetch(shown);
        assertTrue(html, html.contains("今天还没签到") && html.contains("client.getSignInfo"));
        Store.User user = server.store.users.get(me.data.userId);
        long coins = user.coins;
        String reply = post(shown, "h5api/sign", "");
        client(shown).getSignInfo(reply);
        assertEquals(coins + 10, user.coins);

        WebView view = web.findViewById(R.id.asq);
        assertEquals(true, view.getWebViewClient().shouldOverrideUrlLoading(view, "app://listOrRoom&dollId=2"));
        Intent rooms = shadowOf(web).getNextStartedActivity();
        assertEquals(WaWaListActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals("2", rooms.getStringExtra("doll"));

        home.setTab(HomeActivity.TAB_SHOP);
        waitFor(() -> home.findViewById(R.id.asq) != null && page(home).getLastLoadedUrl() != null);
        assertEquals(AppConfig.Shop_H5, page(home).getLastLoadedUrl());
        // The shop lists the dolls; its right-top button (read by the bridge's getSource) opens the orders.
        String shop = fetch(page(home));
        assertTrue(shop, shop.contains("小熊公仔") && shop.contains("app://listOrRoom&amp;dollId=1"));
        client(page(home)).getSource(shop);
        TextView orders = home.getSupportFragmentManager().findFragmentByTag("shop").getView().findViewById(R.id.amq);
        waitFor(() -> "订单".contentEquals(orders.getText()));
        tap(orders);
        assertEquals(OrderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signing again on the sign page after today's sign-in tells the server's answer. */
    @Test
    public void signingAgainTellsTheServersAnswer() throws Exception {
        signIn("13800002804");
        Activity web = open(WebViewActivity.class, new Intent(App.mContext, WebViewActivity.class).putExtra("url", AppConfig.Sign_H5));
        ShadowWebView shown = page(web);
        waitFor(() -> shown.getLastLoadedUrl() != null);
        client(shown).getSignInfo(post(shown, "h5api/sign", ""));
        shadowOf(Looper.getMainLooper()).idle(); // the page shows today's sign-in; the user taps again
        client(shown).getSignInfo(post(shown, "h5api/sign", ""));
        waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The same page on another site (a link the player followed): the app's server is 127.0.0.1. */
    private static String otherSite(String url) {
        return url.replace("//127.0.0.1:", "//localhost:");
    }

    /** The page info the web view hands each page as it starts (window.clientInfo). */
    private static JSONObject clientInfo(ShadowWebView page) throws Exception {
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.clientInfo="));
        return new JSONObject(js.substring("window.clientInfo=".length()));
    }

    /** The app's own pages are told the player and the session as they start; a page of another
     *  site is told the app's version only, and asking the bridge (client.enterUrl) gets no more. */
    @Test
    public void anotherSitesPageGetsNoSession() throws Exception {
        Account me = signIn("13800002805");
        Activity web = open(WebViewActivity.class, new Intent(App.mContext, WebViewActivity.class).putExtra("url", AppConfig.Sign_H5));
        ShadowWebView shown = page(web);
        waitFor(() -> shown.getLastLoadedUrl() != null);
        WebView view = web.findViewById(R.id.asq);
        view.getWebViewClient().onPageStarted(view, AppConfig.Sign_H5, null);
        assertEquals(me.data.sessionId, clientInfo(shown).getString("sessionId"));
        assertEquals(me.data.userId, clientInfo(shown).getString("userId"));

        view.getWebViewClient().onPageStarted(view, otherSite(AppConfig.Sign_H5), null);
        JSONObject info = clientInfo(shown);
        assertEquals(App.curVersion, info.getString("version"));
        assertFalse(info.toString(), info.has("sessionId") || info.has("userId"));
        client(shown).enterUrl();
        String call = "javascript:app.getUserInfo(";
        waitFor(() -> String.valueOf(shown.getLastLoadedUrl()).startsWith(call));
        String asked = shown.getLastLoadedUrl();
        assertFalse(asked, asked.contains(me.data.sessionId));
    }

    /** The bridge signs the posts of the app's own pages (the server takes them), and nothing for a
     *  page of another site. */
    @Test
    public void anotherSitesPageGetsNoSign() throws Exception {
        signIn("13800002806");
        Activity web = open(WebViewActivity.class, new Intent(App.mContext, WebViewActivity.class).putExtra("url", AppConfig.COUPON_CODE_URL));
        ShadowWebView shown = page(web);
        waitFor(() -> shown.getLastLoadedUrl() != null);
        WebView view = web.findViewById(R.id.asq);
        view.getWebViewClient().onPageStarted(view, AppConfig.COUPON_CODE_URL, null);
        assertEquals("兑换码不存在", new JSONObject(post(shown, "h5api/redeem", "code=H9COD&")).getString("msg"));

        view.getWebViewClient().onPageStarted(view, otherSite(AppConfig.COUPON_CODE_URL), null);
        assertEquals("", client(shown).getSign("code=H9COD&sessionId=x"));
    }

    @Test
    public void redeemPageTakesAValidCodeOnce() throws Exception {
        Account me = signIn("13800002802");
        server.store.redeemCodes.put("H9CODE", 66);
        CouponActivity coupons = open(CouponActivity.class, new Intent(App.mContext, CouponActivity.class));
        tap(coupons.findViewById(R.id.aqp));
        ShadowWebView shown = page(opened(coupons));
        waitFor(() -> shown.getLastLoadedUrl() != null);
        assertEquals(AppConfig.COUPON_CODE_URL, shown.getLastLoadedUrl());
        assertTrue(fetch(shown).contains("请输入兑换码"));
        Store.User user = server.store.users.get(me.data.userId);
        long coins = user.coins;
        assertEquals("请输入兑换码", new JSONObject(post(shown, "h5api/redeem", "code=&")).getString("msg"));
        assertEquals("兑换码不存在", new JSONObject(post(shown, "h5api/redeem", "code=H9COD&")).getString("msg"));
        assertEquals("兑换成功，获得66乐币", new JSONObject(post(shown, "h5api/redeem", "code=H9CODE&")).getString("msg"));
        assertEquals("兑换码已被使用", new JSONObject(post(shown, "h5api/redeem", "code=H9CODE&")).getString("msg"));
        assertEquals(coins + 66, user.coins);
    }

    @Test
    public void helpPageListsTopicsAndOpensGameRecords() throws Exception {
        signIn("13800002803");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.setTab(HomeActivity.TAB_ME);
        waitFor(() -> home.findViewById(R.id.a61) != null);
        tap(home.findViewById(R.id.a61));
        Activity web = opened(home);
        ShadowWebView shown = page(web);
        waitFor(() -> shown.getLastLoadedUrl() != null);
        String html = fetch(shown);
        Store.Help topic = server.store.helps.get(0);
        assertTrue(html, html.contains(topic.question) && html.contains("detail2?id=" + topic.id));
        client(shown).getSource(html);
        TextView records = web.findViewById(R.id.amq);
        waitFor(() -> "游戏记录".contentEquals(records.getText()));
        tap(records);
        assertEquals(DollsRecordActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
