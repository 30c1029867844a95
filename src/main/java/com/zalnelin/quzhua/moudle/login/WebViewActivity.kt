package com.zalnelin.quzhua.moudle.login

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.zalnelin.quzhua.App
import com.zalnelin.quzhua.ManifestConfig
import com.zalnelin.quzhua.bean.DownloadMediaRequest
import com.zalnelin.quzhua.moudle.base.BaseKotlinActivity
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/**
 * The H5 shell: one web page (the manifest's H5 address, or the url it was started with) and the
 * bridge the page calls as window.android (AndroidJavaScript): sub pages, native routes, mini
 * programs, pay, share, media downloads and images as base64. Results go back to the page through
 * window.app.* callbacks (and a third-party sign-in's result, through ThirdLoginListener).
 */
class WebViewActivity : BaseKotlinActivity<ViewBinding>() {

    lateinit var webView: WebView
    /** The sign-in in progress; a late result of an older one is dropped. */
    var pendingLoginId: Long? = null
    private var loadingShown = false

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        webView = WebView(this)
        return ViewBinding { webView }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        title = intent.getStringExtra(TITLE) ?: ""
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val script = AndroidJavaScript(webView)
        webView.addJavascriptInterface(script, "android")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                return when (WebViewNavigation.decide(url.scheme, isWebViewAlive(view), request.hasGesture(), request.isRedirect)) {
                    WebViewNavigation.Action.CONTINUE -> false
                    WebViewNavigation.Action.BLOCK -> true
                    WebViewNavigation.Action.OPEN_PAGE -> { start(this@WebViewActivity, url.toString(), "", 1, false); true }
                    WebViewNavigation.Action.INTERNAL -> { goToWebView(this@WebViewActivity, script, url.toString()); true }
                    WebViewNavigation.Action.EXTERNAL -> { openPage(url.toString()); true }
                }
            }
        }
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val url = intent.getStringExtra(URL)
            ?: if (ManifestConfig.isGrayH5Url()) ManifestConfig.getGrayH5Url() else ManifestConfig.getReleaseH5Url()
        webView.loadUrl(url)
        val pending = App.pendingPushInfo
        if (pending != null) {
            lifecycleScope.launch { evaluateNativeJumpUrlDelayed(pending.second, webView, pending, pending.first) }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        webView.destroy()
        super.onDestroy()
    }

    fun isWebViewAlive(view: WebView?): Boolean =
        view != null && view === webView && !isFinishing && !isDestroyed

    fun runWithWebView(view: WebView, block: (WebView) -> Unit) {
        runOnUiThread { if (isWebViewAlive(view)) block(view) }
    }

    private fun callJs(view: WebView, function: String, vararg args: Any?) {
        val params = args.joinToString(",") { if (it is String || it == null) JSONObject.quote(it ?: "") else it.toString() }
        runWithWebView(view) { it.evaluateJavascript("window.app && window.app.$function($params)", null) }
    }

    /** Opens a link in the app that handles it (a mini program, a store, a browser). */
    fun openPage(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            ToastUtil.show("未找到可以打开的应用")
        }
    }

    fun hideLoading() {
        loadingShown = false
    }

    /** WeChat mini program pay: WeChat is not available here, so the page hears "not paid". */
    fun launchWxMini(wxMiniId: String, wxMiniPath: String) {
        LogUtil.dx("launchWxMini $wxMiniId $wxMiniPath")
        callJs(webView, "payResult", false, "未支付")
    }

    /** Alipay is a billing stand-in: the page hears that nothing was paid. */
    fun payAlipay(view: WebView, zfbPath: String) {
        LogUtil.dx("payAlipay $zfbPath")
        hideLoading()
        callJs(view, "payResult", false, "未支付")
    }

    /** Other pay types go back to the page unpaid, with the request. */
    fun callbackPay(view: WebView, obj: JSONObject, payType: String) {
        callJs(view, "payCallback", payType, false, obj.toString())
    }

    fun callLoginFallback(view: WebView, onFail: (WebView) -> Unit) {
        runWithWebView(view) {
            onFail(it)
            callJs(it, "loginResult", false, "")
        }
    }

    /** A sign-in result for the page (only code 1 is signed in). */
    fun onEventMainThread(respond: ThirdPartyRespond) {
        pendingLoginId = null
        val ok = respond.code == ThirdPartyRespond.CODE_SUCCESS && respond.user != null
        callJs(webView, "loginResult", ok, if (ok) respond.user.unionId else "")
    }

    fun notifyDownloadResult(view: WebView, request: DownloadMediaRequest, success: Boolean, message: String) {
        callJs(view, "downloadResult", request.source, success, message)
    }

    fun reportDownload(owner: WebView, request: DownloadMediaRequest, success: Boolean, errMsg: String) {
        notifyDownloadResult(owner, request, success, errMsg)
    }

    /** Copies a downloaded picture or video into the shared gallery; false when it failed. */
    fun saveDownloadedMedia(file: File, request: DownloadMediaRequest): Boolean = runCatching {
        val video = file.name.endsWith(".mp4", true)
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH,
                if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri = contentResolver.insert(collection, values) ?: return@runCatching false
        contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) }; true } ?: false
    }.getOrDefault(false)

    fun sendImageBase64Result(webView: WebView, callbackId: String, success: Boolean, base64: String, message: String) {
        callJs(webView, "imageBase64Result", callbackId, success, base64, message)
    }

    /** What the page calls as window.android.*; each call checks that this page is still alive. */
    inner class AndroidJavaScript(val webView: WebView) {

        @JavascriptInterface
        fun goToSubpage(url: String, pageTitle: String, darkNavigationBar: Boolean) =
            runOnUiThread { goToSubpage(this@WebViewActivity, this, url, pageTitle, darkNavigationBar) }

        @JavascriptInterface
        fun goToWebView(url: String) = runOnUiThread { goToWebView(this@WebViewActivity, this, url) }

        @JavascriptInterface
        fun gotoMini(confirmed: Boolean, url: String) = runOnUiThread { gotoMini(this@WebViewActivity, this, confirmed, url) }

        @JavascriptInterface
        fun nativePay(param: String) = runOnUiThread { nativePay(this@WebViewActivity, this, param) }

        @JavascriptInterface
        fun share(param: String) {
            val obj = JSONObject(param)
            val params = ShareParams().apply {
                shareType = "wx"
                title = obj.optString("title")
                text = obj.optString("text")
                siteUrl = obj.optString("url")
                flag = obj.optInt("flag", 0)
            }
            lifecycleScope.launch(Dispatchers.IO) { share(this@WebViewActivity, this@AndroidJavaScript, obj.optString("imageUrl"), params) }
        }

        @JavascriptInterface
        fun downloadMedia(source: String, name: String) = runOnUiThread {
            val request = DownloadMediaRequest(source)
            ComposeManager.download(this@WebViewActivity, source, name, DownloadMediaCallback(request, this@WebViewActivity, webView))
        }

        @JavascriptInterface
        fun imageToBase64(requestId: String, url: String) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result = runCatching {
                    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                        check(response.isSuccessful) { "HTTP ${response.code}" }
                        Base64.encodeToString(response.body!!.bytes(), Base64.NO_WRAP)
                    }
                }
                withContext(Dispatchers.Main) { notifyImageBase64Result(result, webView, requestId, url) }
            }
        }
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        /** type 1 marks a sub page; darkNavigationBar a dark bar under it. */
        @JvmStatic
        fun start(context: Context, url: String, title: String, type: Int, darkNavigationBar: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(URL, url).putExtra(TITLE, title).putExtra("type", type).putExtra("dark", darkNavigationBar)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
