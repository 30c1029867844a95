package com.talrera.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import com.talrera.AppTest;
import com.talrera.module.card.CollectCardActivity;
import com.zalnelin.quzhua.moudle.login.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The H5 shell's bridge (window.android), called as the page calls it. */
public class H5BridgeTest extends AppTest {

    /** With no url the shell loads its page (view?name=app.html), served from the store with the
     *  bridge's calls; the card link the page calls opens the card screen. */
    @Test
    public void shellLoadsItsPage() throws Exception {
        signIn("13800000931");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/view?name=app.html", url);
        String html;
        try (InputStream in = new URL(url).openStream()) { html = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        assertTrue(html, html.contains(server.store.dolls.get(0).name) && html.contains("android.nativePay(")
                && html.contains("android.goToWebView('app://cardCollect')"));
        ((WebViewActivity.AndroidJavaScript) shadowOf(page.webView).getJavascriptInterface("android")).goToWebView("app://cardCollect");
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals(CollectCardActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bridgeOpensSubPageAndSendsImageAsBase64() throws Exception {
        String base = "http://127.0.0.1:" + server.httpPort() + "/";
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", base + "h5/index")).setup().get();
        WebView web = page.webView;
        WebViewActivity.AndroidJavaScript bridge = (WebViewActivity.AndroidJavaScript) shadowOf(web).getJavascriptInterface("android");

        bridge.goToSubpage(base + "h5/rules", "规则", false);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent sub = shadowOf(page).getNextStartedActivity();
        assertEquals(base + "h5/rules", sub.getStringExtra("url"));
        assertEquals("规则", sub.getStringExtra("title"));

        bridge.imageToBase64("req-1", base + "pic/bridge.png");
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("imageBase64Result"));
        byte[] png;
        try (InputStream in = new URL(base + "pic/bridge.png").openStream()) { png = in.readAllBytes(); }
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.app && window.app.imageBase64Result(\"req-1\",true,"
                + org.json.JSONObject.quote(Base64.encodeToString(png, Base64.NO_WRAP))));

        // The page's 保存图片: the served picture lands in the gallery and the page is told so.
        bridge.downloadMedia(base + "pic/saved.png", "saved.png");
        waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("downloadResult"));
        assertEquals("window.app && window.app.downloadResult(" + org.json.JSONObject.quote(base + "pic/saved.png") + ",true,\"\")",
                shadowOf(web).getLastEvaluatedJavascript());
        android.content.ContentResolver gallery = page.getContentResolver();
        android.net.Uri saved;
        try (android.database.Cursor row = gallery.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{android.provider.MediaStore.MediaColumns._ID}, null, null, null)) {
            assertTrue(row.moveToLast());
            saved = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
        }
        byte[] served;
        try (InputStream in = new URL(base + "pic/saved.png").openStream()) { served = in.readAllBytes(); }
        try (InputStream in = gallery.openInputStream(saved)) { assertArrayEquals(served, in.readAllBytes()); }
    }
}
