/*
 * Hosts an X5 WebView that loads an H5 page with signed request headers, exposes a JavaScript
 * bridge named "client" to it, and reports app events back to the page by running JavaScript.
 * onViewCreated configures the view and then either loads the url argument through loadUrl or,
 * when tag is 1, renders that argument itself as HTML. As each page starts and finishes,
 * MyWebViewClient updates pageUrl, swaps the toolbar icons and the close and order views, and
 * injects window.clientInfo. It also reads the page head to set the right-hand toolbar text
 * through the main-thread handler. Payment, share and file-picker results arrive through the
 * EventBus onEventMainThread methods and onActivityResult, which answer the page or the pending
 * file callbacks.
 */
package com.talrera.module.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.main.LoginSignInfo;
import com.talrera.bean.main.WebShareParam;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.WebInfo;
import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.HwVerifyRet;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.MD5;
import com.talrera.constant.MyConstants;
import com.talrera.module.address.EditAddrActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.common.ShareWxAndCircleDialog;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.order.OrderActivity;
import com.talrera.repository.AppExecutors;
import com.talrera.util.ALMd5;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class WebViewFragment extends CompatFragment {

    @BindView(R.id.amq)
    TextView tvRight;
    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.asq)
    WebView mWebView;
    @BindView(R.id.adc)
    Toolbar toolbar;
    @BindView(R.id.re)
    ImageView ivClose;
    @BindView(R.id.yc)
    LinearLayout llOrder;
    @BindView(R.id.u0)
    ImageView ivOrder;
    @BindView(R.id.um)
    ImageView ivQuan;
    @BindView(R.id.a76)
    LinearLayout rootView;
    @BindView(R.id.vj)
    ImageView ivShare;

    /**
     * Sent as the Referer header by loadUrl, and used as the base URL of the one-time redirect
     * page built for wx.tenpay.com links.
     */
    private String referer = AppConfig.PHP_API_URL;

    /**
     * Comes from the "url" argument, with extra query parameters added for special pages.
     * isAppPage compares page origins against it, and loadUrl does nothing while it is empty.
     */
    private String url;
    // The page shown (first the one this fragment opens, then each page as it starts): set on the
    // UI thread, read by the bridge, whose calls come on a thread of their own.
    private volatile String pageUrl;
    /**
     * Set by getSignInfo on the bridge thread and cleared only when the handler processes message
     * 2. A second sign-in call before that gets a toast and is dropped.
     */
    private boolean signing;
    /**
     * When this is 1, payment success goes to app.pay_result instead of app.pay_callback.
     */
    private int payMode;

    /**
     * Taken from the scheme attribute of the right-top meta tag. Tapping tvRight loads it in the
     * WebView if it starts with "http" and hands it to APPUtils.jumpUrl otherwise.
     */
    private String scheme;
    private boolean atMachinePage;//是否到了唇膏机页面，唇膏机页面需要隐藏正常关闭按钮
    /**
     * True when url equals either shop H5 constant, or when the host is a WebViewActivity.
     * onPageFinished then skips its root-page branch, which otherwise hides the back icon.
     */
    private boolean isShopPage;
    /**
     * From the "reload" argument. After a pause, onResume reloads the page when this is set and
     * tag is not 1.
     */
    private boolean reloadOnResume;

    /**
     * Each of these holds at most one pending chooser answer. onActivityResult or cancelCallback
     * delivers it once and then nulls the field, so the page is never answered twice.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadCallback;

    /**
     * 1 means the url argument is raw HTML, not an address. It also makes onResume after a pause,
     * and result 9988, end the activity.
     */
    public int tag;

    private boolean historyPending;//等待清除历史记录

    /**
     * Bound to the main looper because bridge methods run off the UI thread and must not touch
     * views. what 0 shows tvRight with the text in obj, 1 hides it, and 2 ends a sign-in.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String title = (String) msg.obj;
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText(title);
                    break;
                case 1:
                    tvRight.setVisibility(View.GONE);
                    break;
                case 2:
                    // obj is the entity getSignInfo parsed. A null entity only clears the flag,
                    // and a toast appears only for a non-null code other than 200.
                    BaseEntity<LoginSignInfo> info = (BaseEntity<LoginSignInfo>) msg.obj;
                    signing = false;
                    if (info != null && info.code != 200) {
                        ToastUtil.show(info.msg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * state is stored as "tag". Passing 1 makes onViewCreated treat url as HTML markup to render.
     */
    public static WebViewFragment newInstance(String url, int state) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("tag", state);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //是否需要隐藏工具条 true：隐藏，false：不隐藏
    public static WebViewFragment newInstance(String url, boolean hasToolbar) {
        // tag stays 0 with this factory, so url is always loaded as an address.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean(NO_TOOLBAR, hasToolbar);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registered on the WebView as window.client. Page JavaScript calls these methods on the
     * bridge thread, so view work goes through handler or AppExecutors.mainThread.
     */
    public class AndroidJavaScript {

        @JavascriptInterface
        public String getSign(String data) {
            // Only pages with the same scheme, host and port as url get a signature. Any other
            // page receives an empty string.
            if (!isAppPage(pageUrl)) {
                return "";
            }
            // The key parameter is appended to the query-style string before hashing. For example,
            // "a=1&b=2" becomes "a=1&b=2&key=…", and its hex digest is returned.
            data += "&key=YOUR_SIGN_SALT";
            data = MD5.hexDigest(data);
            return data;
        }

        @JavascriptInterface
        public void getSource(String html) {
            // Receives the markup that onPageFinished injects, wrapped in head tags.
            LogUtil.d("html=" + html);
            Document doc = Jsoup.parse(html);
            // A cheap substring test runs before the selector. If "right-top" appears nowhere,
            // tvRight is hidden.
            if (!doc.toString().contains("right-top")) {
                handler.sendEmptyMessage(1);
            } else {
                // Only the first matching meta tag is used. Its content becomes tvRight's text,
                // and its scheme attribute becomes the tap target.
                Elements elements = doc.select("meta[name=right-top]");
                if (elements.isEmpty()) {
                    handler.sendEmptyMessage(1);
                    return;
                }
                Element element = elements.get(0);
                String str = element.attr("content");
                scheme = element.attr("scheme");
                // When content is empty, scheme is still updated but tvRight keeps its previous
                // state.
                if (!TextUtils.isEmpty(str)) {
                    Message message = Message.obtain();
                    message.obj = str;
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }
        }

        @JavascriptInterface
        public void share(String str) {
            LogUtil.d("打印js调用:" + str);
            // The analytics event fires only with ENABLE_DATA_DOT on and a weekly-report url.
            if (AppConfig.ENABLE_DATA_DOT && isWeeklyPage()) {
                MobclickAgent.onEvent(getActivity(), "weekly_report_create");
            }
            // A tips dialog of type 0 comes first. Its action runs doShare, which asks for storage
            // permissions before showing the share dialog.
            APPUtils.showShareTipsDialog(0, getActivity(), () -> doShare(str));
        }

        @JavascriptInterface
        public void shareCopywriting(final String src) {
            // The text is copied and announced first. The app named in the ComponentName is
            // launched in a new task only when checkWxConfig returns true.
            FormatUtils.copyText(getContext(), src);
            ToastUtil.showToast(getContext(), "文字已复制到剪切板");
            boolean install = ComposeManager.getShareManager().checkWxConfig();
            if (install) {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            }
        }

        //弹出分享列表,
        @JavascriptInterface
        public void sharePoster(String str) {
            // Only strings beginning with "{" are parsed with Gson. For null or any other text, no
            // dialog is shown.
            WebShareParam shareParam = null;
            if (str != null && str.startsWith("{"))
                shareParam = new Gson().fromJson(str, WebShareParam.class);
            if (shareParam != null) {
                ShareWxAndCircleDialog.newInstance()
                        .setData(shareParam)
                        .showAllowingLoss(getChildFragmentManager(), "");
            }

        }

        private void doShare(String str) {
            showShareDialog(str);
        }

        @JavascriptInterface
        public void refreshOrder() {
            // Broadcasts the flush-order constant so subscribers elsewhere refresh their order
            // details.
            EventBus.getDefault().post(MyConstants.EVENT_FLUSH_ORDER_DETAIL);
        }

        @JavascriptInterface
        public void getSignInfo(String data) {
            LogUtil.d("签到调用:" + data);
            // Empty data is ignored without touching the flag. Otherwise fastjson parses it with a
            // TypeReference, which keeps the LoginSignInfo generic type, and the result travels to
            // the handler as message 2.
            if (!TextUtils.isEmpty(data)) {
                if (signing) {
                    ToastUtil.show("正在签到中,请勿频繁提交~");
                    return;
                }
                signing = true;
                Message msg = Message.obtain();
                msg.obj = JSON.parseObject(data, new TypeReference<BaseEntity<LoginSignInfo>>() {
                });
                msg.what = 2;
                handler.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public void enterUrl() {
            // Builds the same WebInfo as onPageStarted, but hands it back by calling
            // app.getUserInfo(json). userId and sessionId are filled only when pageUrl shares
            // url's origin.
            WebInfo urlInfo = new WebInfo();
            urlInfo.platform = "Android";
            urlInfo.appName = App.mContext.getString(R.string.ih);
            urlInfo.downFrom = App.downLoadUrl;
            urlInfo.version = App.curVersion;

            urlInfo.imei = MyConstants.IMEI;// 手机唯一标识，不能为空
            if (isAppPage(pageUrl)) {
                urlInfo.userId = Account.curUid();
                urlInfo.sessionId = Account.curSid();
            }

            urlInfo.payMethod = 1;
            urlInfo.newSeckill = 1;
            urlInfo.isHuawei = TextUtils.equals("wawaji", "huawei") ? 1 : 0;

            final String json = JSON.toJSONString(urlInfo);

            // loadUrl must run on the UI thread. The null check covers a WebView that onDestroy
            // has already released.
            AppExecutors.mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl("javascript:app.getUserInfo(" + json + ")");
                    }

                }
            });
        }
    }

    //分享
    private void showShareResult(int res, String platform, String msg) {

        // 1：成功 2：取消 3：失败 4、5：错误
        String params = "'" + res + "','" + platform + "','" + MyConstants.IMEI + "','" + msg + "'";
        // Each value is wrapped in single quotes. For example, res 2, platform p and message m
        // become app.share_callback('2','p','<IMEI>','m').
        if (mWebView != null) {
            mWebView.loadUrl("javascript:app.share_callback(" + params + ")");
        }
        // Only codes 1 to 5 produce a toast; any other code only notifies the page.
        switch (res) {
            case 1:
                ToastUtil.showToast(getContext(), "分享成功");
                break;
            case 2:
                ToastUtil.showToast(getContext(), "分享取消");
                break;
            case 3:
                ToastUtil.showToast(getContext(), "分享失败");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(getContext(), "分享出现错误");
                break;
        }
    }

    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only url is used. It is offered to any browsable activity, and if none can open it the
        // exception is printed and nothing else happens.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public void onEventMainThread(EventTypes.PaySuccess success) {
        // In payMode 1 the result reaches the page through pay_result regardless of success.type.
        if (payMode == 1) {
            mWebView.evaluateJavascript("app.pay_result('1')", null);
            return;
        }

        // type 1 and type 0 pick the platform string. Any other type sends nothing to the page.
        if (success.type == 1) {  // weixin
            mWebView.evaluateJavascript("app.pay_callback('1','weixin','支付成功')", null);
        } else if (success.type == 0) { //alipay
            mWebView.evaluateJavascript("app.pay_callback('1','alipay','支付成功')", null);
        }

    }

    public void onEventMainThread(ShareRespond resp) {
        // Code 1 is passed with an empty message. Other codes pass resp.msg, where + "" turns a
        // null message into "null".
        if (resp != null) {
            String platform = resp.sharePlatform;
            int errCode = resp.code;
            if (errCode == 1) {
                showShareResult(errCode, platform, "");
            } else {
                String errMsg = resp.msg;
                showShareResult(errCode, platform, errMsg + "");
            }
        }
    }

    private boolean isWeeklyPage() {
        // Matches by substring anywhere in url. "name=weekly2.html" is listed separately because
        // it does not contain "name=weekly.html".
        return !TextUtils.isEmpty(url) && (url.contains("name=weekly.html")
                || url.contains("name=weekly2.html"));
    }

    private boolean isSpecialPage() {
        // Pages matched here get imei, downFrom and version appended in onViewCreated. They are
        // appended with "&", so such a url is expected to already carry a query string.
        return !TextUtils.isEmpty(url) && (url.contains("name=weekly.html")
                || url.contains("name=new_sign.html")
                || url.contains("name=weekly2.html")
                || url.contains("name=new_sign2.html"));
    }

    @Override
    @SuppressLint("NewApi")
    public void onEventMainThread(MsgEvent msg) {
        // Only these three codes reach the page, each as a fixed pay_callback call. All other
        // codes are ignored.
        switch (msg.what) {
            case 2001:
                mWebView.evaluateJavascript("app.pay_callback('0','weixin','支付取消')", null);
                break;
            case 2016:
                mWebView.evaluateJavascript("app.pay_callback('0','alipay','支付取消')", null);
                break;
            case 2017:
                mWebView.evaluateJavascript("app.pay_callback('1','alipay','支付成功')", null);
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(HwVerifyRet hwVerifyRet) {
        // Follows the same payMode rule as the PaySuccess handler, with "huawei" as the platform.
        if (payMode == 1) {
            mWebView.evaluateJavascript("app.pay_result('1')", null);
            return;
        }
        mWebView.evaluateJavascript("app.pay_callback('1','huawei','支付成功')", null);
    }

    public void onEventMainThread(MiniPaySuccess recv) {
        mWebView.evaluateJavascript("app.mini_pay_succ()", null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the onEventMainThread methods receive events
        // from creation until destruction.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.be, container, false);
        // Binds the annotated view fields and the @OnClick handler to this layout.
        ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onDestroy() {
        // The WebView is stopped, emptied, given no client and destroyed, then nulled so queued
        // bridge runnables see null. Any exception here is printed, and teardown continues.
        try {
            if (mWebView != null) {
                mWebView.stopLoading();
                mWebView.removeAllViewsInLayout();
                mWebView.removeAllViews();
                mWebView.setWebViewClient(null);
                mWebView.destroy();
                mWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops queued bridge messages so none reaches a view after destruction.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Set on the first onPause and never reset. Every resume after the first pause therefore
     * counts as a return.
     */
    boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }
        // The first onResume does nothing here because paused is still false. With tag 1, any
        // later return posts a successful INQUIRE and finishes the activity.
        if (paused) {
            if (tag == 1) {
                EventTypes.INQUIRE inquire = new EventTypes.INQUIRE();
                inquire.success = true;
                EventBus.getDefault().post(inquire);
                getActivity().finish();
            } else if (reloadOnResume) {
                mWebView.reload();
            }
        }
    }


    @OnClick({R.id.re, R.id.u0, R.id.um, R.id.vj, R.id.amq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re:
                getActivity().finish();
                break;
            case R.id.u0://订单
                OrderActivity.start(getActivity(), 1);
                break;
            case R.id.um://优惠券
                mWebView.loadUrl(AppConfig.Shop_Coupon_H5);
                break;
            case R.id.vj://分享
                mWebView.loadUrl("javascript:app.share_top()");
                break;
            case R.id.amq:// 输入邀请码 或者 执行相应的跳转
                // Text equal to the R.string.f9 string opens InputInvitationCodeActivity. Any
                // other non-empty text follows scheme, if one was set.
                if (!TextUtils.isEmpty(tvRight.getText())) {
                    if (TextUtils.equals(tvRight.getText(), getString(R.string.f9))) {
                        startActivity(new Intent(getContext(), InputInvitationCodeActivity.class));
                    } else if (!TextUtils.isEmpty(scheme)) {
                        if (scheme.startsWith("http")) {
                            mWebView.loadUrl(scheme);
                        } else {
                            APPUtils.jumpUrl(getContext(), scheme);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final String NO_TOOLBAR = "noToolbar";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both factories set arguments, which getArguments relies on here. A missing url becomes
        // "", so loadUrl does nothing.
        url = getArguments().getString("url", "");
        if (isSpecialPage()) {
            url = url + "&imei=" + MyConstants.IMEI + "&downFrom=" + App.downLoadUrl + "&version=" + App.curVersion;
        }
        boolean isNoToolbar = getArguments().getBoolean(NO_TOOLBAR, false);
        reloadOnResume = getArguments().getBoolean("reload", false);
        if (isNoToolbar) {
            hideViews(toolbar);
        }
        tag = getArguments().getInt("tag", 0);
        // Compared after the special-page parameters are added, so an extended url never equals
        // the shop constants.
        isShopPage = TextUtils.equals(url, AppConfig.Shop_Order_H5) || TextUtils.equals(url, AppConfig.Shop_Collect_H5);
        isShopPage |= getActivity() instanceof WebViewActivity;

        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setAllowFileAccess(true);
        // 2：混合内容兼容模式
        mWebView.getSettings().setMixedContentMode(2);

        // Appends "/" and a fixed token to the WebView's default user agent.
        String ua = mWebView.getSettings().getUserAgentString() + "/";
        ua += "dingdingwawaji";
        mWebView.getSettings().setUserAgentString(ua);

        // Downloads are not handled in place; startDownload passes the url to another app.
        mWebView.setDownloadListener((String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) -> {
            startDownload(url, userAgent, contentDisposition, mimetype, contentLength);
        });
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        // 所添加的内部类对象和对象名称。
        mWebView.addJavascriptInterface(new AndroidJavaScript(), "client");

        // Because the bridge is exposed to every page the WebView loads, getSign and enterUrl
        // check isAppPage first.
        if (tag == 1) {
            // The argument is rendered as HTML with no base URL. pageUrl is not seeded, so it
            // stays null until onPageStarted sets it.
            mWebView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", "");
        } else {
            // Seeded before loading, so a bridge call made before onPageStarted already compares
            // as the app's own origin.
            pageUrl = url;
            loadUrl();
        }
    }

    // A page of the origin the app opened this fragment at; a link followed from there may lead to
    // another site.
    private boolean isAppPage(String pageUrl) {
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl), own = Uri.parse(url);
        return TextUtils.equals(page.getScheme(), own.getScheme()) && TextUtils.equals(page.getHost(), own.getHost())
                && page.getPort() == own.getPort();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With tag 1, result 9988 from a launched payment scheme posts AliPayH5Resp and finishes,
        // whatever the result code.
        if (tag == 1) {
            if (requestCode == 9988) {
                AliPayH5Resp aliPayH5Resp = new AliPayH5Resp();
                EventBus.getDefault().post(aliPayH5Resp);
                getActivity().finish();
                return;
            }
        }

        // Any result other than OK answers the pending file callbacks with null. A cancelled
        // address edit or request 1001 leaves the page untouched.
        if (resultCode != Activity.RESULT_OK) {
            cancelCallback();
            return;
        }

        if (requestCode == 520) {
            mWebView.loadUrl("javascript:app.addr_callback()");
        } else if (requestCode == 1001) {
            mWebView.reload();
        } else if (requestCode == 2019) {
            // 2019 comes from pickFile. Clip data, used for multiple selection, is read first, but
            // a non-null dataString replaces it: three clip items plus a dataString yield one Uri.
            if (filePathCallback != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                Uri[] results = null;
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results != null) {
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = null;
            } else if (uploadCallback != null) {
                uploadCallback.onReceiveValue(data.getData());
                uploadCallback = null;
            }
        }

    }

    public void back() {
        // The machine page or a page with no history ends the activity instead of going back.
        if (atMachinePage || !mWebView.canGoBack()) {
            getActivity().finish();
        } else {
            mWebView.goBack();
        }
    }

    public void cancelCallback() {
        // Public so the host can answer a pending chooser with null. Each callback is nulled so it
        // is answered only once.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    public void loadUrl() {
        // Cookies and cache are wiped on every call before the headers are built.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        LogUtil.dx("webview-> 进入url=" + url);

        CookieManager.getInstance().removeAllCookies(null);
        mWebView.clearCache(true);
        Map<String, String> extraHeaders = new HashMap<>();

        // Seconds since the epoch, as a decimal string.
        String timeStamp = (System.currentTimeMillis() / 1000) + "";
        String stringRandom = FormatUtils.getStringRandom(6);
        extraHeaders.put("timestamp", timeStamp);
        extraHeaders.put("downFrom", App.downLoadUrl);
        extraHeaders.put("key", stringRandom);
        extraHeaders.put("os", "android");
        extraHeaders.put("version", App.curVersion);
        extraHeaders.put("Referer", referer);

        // username and sign are sent only when an account is loaded. The sign is encode(encode(T +
        // U + salt) + R) for timestamp T, user id U and the 6-character random key R sent as
        // "key".
        if (App.myAccount != null && App.myAccount.data != null) {
            extraHeaders.put("username", App.myAccount.data.userId);

            String sign = ALMd5.encode(ALMd5.encode(timeStamp + App.myAccount.data.userId + "YOUR_SIGN_SALT") + stringRandom);
            extraHeaders.put("sign", sign);
        }

        mWebView.loadUrl(url, extraHeaders);

        // History is cleared 100 ms after the load starts, so back() on the first page finishes
        // the activity.
        mWebView.postDelayed(() -> clearHistory(), 100);
    }

    private void clearHistory() {
        mWebView.clearHistory();
    }

    /**
     * Logs page console output, copies titles to the toolbar, and routes file-chooser requests to
     * the picker tips dialog.
     */
    private class MyWebChromeClient extends WebChromeClient {


        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            String log = String.format("WebViewFragment-- Console H5日志：[%s] %s ( %s:%d)", consoleMessage.messageLevel(),
                    consoleMessage.message(), consoleMessage.sourceId(), consoleMessage.lineNumber());
            LogUtil.dx(log);

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and titles that are just an http address are shown as blank.
            if (TextUtils.isEmpty(title) || title.startsWith("http")) {
                title = "";
            }
            tvTitle.setText(title);

        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            WebViewFragment.this.filePathCallback = filePathCallback;
            String acceptType = (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0)
                    ? fileChooserParams.getAcceptTypes()[0] : "*/*";
            if (TextUtils.isEmpty(acceptType)) {
                acceptType = "*/*";
            }
            showFilePickerTips(acceptType);
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            super.openFileChooser(uploadMsg, acceptType, capture);
            // The older chooser path stores its single-Uri callback and follows the same picker
            // flow.
            uploadCallback = uploadMsg;
            if (TextUtils.isEmpty(acceptType)) {
                acceptType = "*/*";
            }
            showFilePickerTips(acceptType);
        }
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Kept per client instance, so the redirect page is built only once per fragment.
         */
        boolean firstTenpayLoad = true;

        @Override
        public void onPageFinished(WebView view, String url) {
            // Recomputed on every finished page; it is true only while the machine page is shown.
            atMachinePage = false;
            if (historyPending) {
                mWebView.clearHistory();
            }
            historyPending = false;

            // The first matching branch wins: machine page, live page, a root page outside the
            // shop, any other page except home in HomeActivity, then home itself.
            if (url.contains("client/lipstick_machine/index")) {
                atMachinePage = true;
                toolbar.setNavigationIcon(R.drawable.yi);
                hideViews(ivClose, llOrder);
            } else if (url.contains("bbm.example/live")) {
                toolbar.setNavigationIcon(R.drawable.ym);
                if (mWebView.canGoBack()) {
                    showViews(ivClose);
                } else {
                    hideViews(ivClose, llOrder);
                }
            } else if (!isShopPage && !mWebView.canGoBack()) {
                if (!mWebView.canGoBack() && getActivity() instanceof HomeActivity) {
                    if (!Account.isHwPackage()) {
                        showViews(llOrder);
                    }
                    toolbar.setNavigationIcon(null);
                    hideViews(ivClose);
                } else {
                    toolbar.setNavigationIcon(null);
                    hideViews(ivClose, llOrder);
                }
            } else if (!(getActivity() instanceof HomeActivity && url.contains("/home"))) {
                toolbar.setNavigationIcon(R.drawable.ym);
                hideViews(ivClose, llOrder);
            } else {
                toolbar.setNavigationIcon(null);
            }

            // In HomeActivity, outside the Hw package, the tab bar is shown exactly when the
            // toolbar has no navigation icon.
            if (getActivity() instanceof HomeActivity) {
                HomeActivity act = (HomeActivity) getActivity();
                if (!Account.isHwPackage()) {
                    if (toolbar.getNavigationIcon() != null) {
                        act.handleTabShow(false);
                    } else {
                        act.handleTabShow(true);
                    }
                }
            }
            // Sends the document's html innerHTML back through client.getSource, wrapped in head
            // tags, to set the right-top text.
            view.loadUrl("javascript:window.client.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated before the new page's scripts run, so the bridge's origin checks apply to
            // this page.
            pageUrl = url;
            WebInfo urlInfo = new WebInfo();
            urlInfo.platform = "Android";
            urlInfo.appName = App.mContext.getString(R.string.ih);
            urlInfo.downFrom = App.downLoadUrl;
            urlInfo.version = App.curVersion;

            urlInfo.imei = MyConstants.IMEI;// 手机唯一标识，不能为空
            if (isAppPage(url)) {
                urlInfo.userId = Account.curUid();
                urlInfo.sessionId = Account.curSid();
            }

            urlInfo.payMethod = 1;
            urlInfo.newSeckill = 1;
            urlInfo.isHuawei = TextUtils.equals("wawaji", "huawei") ? 1 : 0;

            // Publishes window.clientInfo at page start. User fields are added only for pages that
            // share url's origin.
            view.evaluateJavascript(String.format("window.clientInfo=%s", JSON.toJSONString(urlInfo)), null);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            Log.d("webview", "shouldOverrideUrlLoading: " + url);
            // These schemes go to an external app under request code 9988. When none is installed,
            // a toast is shown. Returning true stops the WebView from navigating.
            if (url.startsWith("weixin://") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 9988);
                } catch (Exception e) {
                    ToastUtil.showToast(getContext(), "请检查手机是否安装微信或者支付宝");
                }

                return true;
            }

            if (url.startsWith("sinaweibo://")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showToast(getContext(), "请安装微博客户端");
                    // When no app handles the scheme, the download page is opened in a browser
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://c.weibo.cn/client/guide/download")));
                }
                return true;
            }

            //回到app
            if (url.startsWith("app://")) {
                if (url.contains("addAddress")) {
                    Intent intent = new Intent(getContext(), EditAddrActivity.class);
                    startActivityForResult(intent, 520);

                } else if (url.contains("purchaseItem")) {
                    // 不做处理，只拦截

                } else if (url.contains("editAddr")) {
                    String orderId = APPUtils.getValueByName(url, "orderid");
                    CommitOrderActivity.launch(getContext(), orderId,2);
                } else if (url.startsWith("app://pay")) {
                    // 不做处理，只拦截

                } else if (url.contains("mallPage")) {
                    // Reloads the original url with fresh headers, then marks history to be
                    // cleared when that page finishes.
                    loadUrl();
                    historyPending = true;

                } else {
                    APPUtils.jumpUrl(getContext(), url);
                }
                return true;
            }

            if (url.startsWith("market")) {
                APPUtils.jumpUrl(getContext(), url);

                return true;
            }

            if (url.contains("wx.tenpay.com")) {
                String version = Build.VERSION.RELEASE;
                // On release 4.4.3 or 4.4.4, the first such link loads a tiny page with referer as
                // base that redirects to it. Every call returns false, so the WebView loads the
                // link itself too.
                if ("4.4.3".equals(version) || "4.4.4".equals(version)) {
                    if (firstTenpayLoad) {
                        String h = "<script>window.location.href=\"" + url + "\";</script>";
                        view.loadDataWithBaseURL(referer, h, "text/html", "utf-8", null);
                        firstTenpayLoad = false;
                    }
                    return false;
                }
            }

            // Any other url gets the default handling of the base client.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load; no page with a certificate error is shown.
            handler.cancel();
        }
    }

    private void pickFile(final String type) {
        // Both storage permissions must be granted before the ACTION_GET_CONTENT chooser opens
        // under request 2019. Otherwise only a toast is shown.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.addCategory(Intent.CATEGORY_OPENABLE);
                            i.setType(type);
                            startActivityForResult(Intent.createChooser(i, "File Browser"), 2019);
                        } else {
                            ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                        }
                    }
                });
    }

    private void showFilePickerTips(final String type){
        // Shows a tips dialog of type 1 before asking for permissions.
        APPUtils.showShareTipsDialog(1, getActivity(), () -> pickFile(type));
    }

    private void showShareDialog(final String str) {
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // fastjson parses the string only when it starts with "{". The final
                            // argument is 5 for weekly pages and -1 otherwise.
                            WebShareParam shareParam = null;
                            if (str != null && str.startsWith("{"))
                                shareParam = JSON.parseObject(str, WebShareParam.class);
                            if (shareParam == null)
                                return;
                            ShareDialog.newInstance(getContext(), shareParam, false, isWeeklyPage() ? 5 : -1).showAllowingLoss(getChildFragmentManager(), null);
                        } else {
                            ToastUtil.show("请前往设置页面授权存储权限，才能使用该功能");
                        }
                    }
                });
    }

}
