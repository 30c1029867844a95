package com.talrera.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.robinhood.ticker.TickerView;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.bean.other.BaseBean;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.address.EditAddrActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.card.CollectCardActivity;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.main.DiscountRuleDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.IWelcomeModel;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.repository.GameRestore;
import com.talrera.util.image.ImageUtil;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * The app's static helpers: the app:// router (jumpUrl), screen sizes, input, clipboard, the
 * account kept across restarts, device activation and analytics points.
 */
public class APPUtils {
    private static final String ACCOUNT_KEY = "save_my_account_data";
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();
    private static long lastClickTime;

    // ---------------------------------------------------------------- router

    public static void jumpUrl(Context context, String url) {
        jumpUrl(context, url, null);
    }

    /**
     * Opens what a link names: http(s) pages in the web screen, app:// routes in their screens,
     * other schemes (market://, weixin://) in the app that handles them. extras go with the intent
     * of a route that opens a screen directly.
     */
    public static void jumpUrl(Context context, String url, Bundle extras) {
        if (context == null || TextUtils.isEmpty(url)) return;
        url = url.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            WebViewActivity.toWebView(context, url);
            return;
        }
        if (!url.startsWith("app://")) {
            try {
                context.startActivity(newTask(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
            } catch (ActivityNotFoundException e) {
                LogUtil.e("jumpUrl: nothing opens " + url);
            }
            return;
        }
        String route = url.substring("app://".length()).split("[?&/]", 2)[0];
        String dollId = getValueByName(url, "dollId");
        switch (route) {
            case "listOrRoom":
            case "dollRoomPage": {
                Intent intent = new Intent(context, WaWaListActivity.class);
                intent.putExtra("doll", dollId);
                start(context, intent, extras);
                break;
            }
            case "jumpRoom": {
                WaWaListInfo info = new WaWaListInfo();
                info.setRoomId(getValueByName(url, "roomId"));
                info.setDollId(toInt(dollId));
                WaWaLiveRoomActivity.start(context, info);
                break;
            }
            case "newPay":
            case "myWallet":
                start(context, new Intent(context, BuyCoinNewActivity.class), extras);
                break;
            case "jump_dollpage":
                HomeActivity.start(context, 0);
                break;
            case "submitOrderPage":
                start(context, new Intent(context, CommitOrderActivity.class), extras);
                break;
            case "orderInfoPage": {
                String orderId = getValueByName(url, "orderid");
                if (TextUtils.isEmpty(orderId)) orderId = getValueByName(url, "orderId");
                if (TextUtils.isEmpty(orderId)) {
                    start(context, new Intent(context, OrderActivity.class), extras);
                } else {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("order_id", orderId);
                    start(context, intent, extras);
                }
                break;
            }
            case "editAddr":
                CommitOrderActivity.launch(context, getValueByName(url, "orderid"), 2);
                break;
            case "addAddress":
                start(context, new Intent(context, EditAddrActivity.class), extras);
                break;
            case "cardPage":
            case "cardCollect":
                NoFastClickUtils.lastNoDelayClickTime = 0; // the tap that routed here was already checked
                CollectCardActivity.start(context);
                break;
            case "gameRecordList":
                DollsRecordActivity.startDollsSelectorActivity(context, Account.curUid(), 1);
                break;
            default:
                LogUtil.e("jumpUrl: unknown route " + url);
                break;
        }
    }

    private static void start(Context context, Intent intent, Bundle extras) {
        if (extras != null) intent.putExtras(extras);
        context.startActivity(newTask(context, intent));
    }

    private static Intent newTask(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The value of a query parameter in a link whose parameters follow '?' or '&'; "" when absent.
     */
    public static String getValueByName(String url, String name) {
        if (url == null || name == null) return "";
        for (String part : url.split("[?&]")) {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).equals(name)) return Uri.decode(part.substring(eq + 1));
        }
        return "";
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        start(context, new Intent(context, cls), bundle);
    }

    public static void startData(Context context, Class<?> cls, Serializable data) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("data", data);
        start(context, intent, null);
    }

    // ---------------------------------------------------------------- account and session

    /**
     * Brings back the logged-in account saved at login when the process lost it.
     */
    public static void checkAccount() {
        if (App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.userId)) return;
        String saved = MMKV.defaultMMKV().decodeString(ACCOUNT_KEY, "");
        if (!TextUtils.isEmpty(saved)) {
            try {
                Account account = JSON.parseObject(saved, Account.class);
                if (account != null && account.data != null) App.myAccount = account;
            } catch (Exception e) {
                LogUtil.e("checkAccount: " + e);
            }
        }
        MyContext.init(App.mContext);
    }

    public static void buildAccountIsNull() {
        if (App.myAccount == null || App.myAccount.data == null) checkAccount();
    }

    /**
     * Ends the session here: forgets the saved account, closes the IM connection and opens login.
     * The empty account left in its place keeps only the session id, so that the request which
     * ends the session on the server (SettingsActivity sends it right after) still carries it;
     * the next login replaces it.
     */
    public static void logoff(Activity activity) {
        String sessionId = Account.curSid();
        MMKV.defaultMMKV().remove(ACCOUNT_KEY);
        IMClient.getIns().disconnect();
        App.myAccount = null;
        MyContext.init(App.mContext);
        App.myAccount.data.sessionId = sessionId;
        MobclickAgent.onProfileSignOff();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static boolean isNewUser() {
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.newUser;
    }

    /** The help-desk chat is the H5 support page. */
    public static boolean supportKefu() {
        return !TextUtils.isEmpty(AppConfig.H5Kefu);
    }

    /**
     * Reports this device to the activation endpoint once; the flag is kept after a success.
     */
    public static void activateUser() {
        if (MMKV.defaultMMKV().decodeBool(MyConstants.ACTIVE, false) || App.mContext == null) return;
        String imei = TextUtils.isEmpty(MyConstants.IMEI) ? getIMEI() : MyConstants.IMEI;
        App.mContext.activateRetrofit.create(IWelcomeModel.class)
                .activateUser(App.ipv6, "Android", imei, App.curVersion, App.downLoadUrl, null, null, null)
                .enqueue(new com.talrera.net.Tcallback<BaseBean>() {
                    @Override
                    public void onCallback(BaseBean bean, int code) {
                        if (code > 0) MMKV.defaultMMKV().encode(MyConstants.ACTIVE, true);
                    }
                }.acceptNullData(true));
    }

    /** Records the install channel and the app's title as an install event. */
    public static void trackAppInstall(String downFrom, String title) {
        Map<String, Object> map = new HashMap<>();
        map.put("downFrom", downFrom);
        map.put("title", title);
        eventPoint("AppInstall", map);
    }

    /**
     * The device id: the OAID or IMEI found at start-up, else the Android id.
     */
    public static String getIMEI() {
        if (!TextUtils.isEmpty(MyConstants.IMEI)) return MyConstants.IMEI;
        String low = ComposeManager.getLowIMEI();
        if (!TextUtils.isEmpty(low)) return low;
        if (App.mContext == null) return "";
        String id = Settings.Secure.getString(App.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getRequestId() {
        return System.currentTimeMillis() + "_" + getRandomCharAndNumr(2);
    }

    public static String getRandomCharAndNumr(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }

    // ---------------------------------------------------------------- server calls

    public static void reportEvent(String typeEvent) {
        if (App.mContext == null) return;
        App.mContext.retrofit.create(DollService.class)
                .reportEvent(App.mContext.getPackageName(), Account.curUid(), typeEvent)
                .enqueue(new Tcallback<BaseEntity>() {
                    @Override
                    public void onCallback(BaseEntity entity, int code) {
                    }
                }.acceptNullData(true));
    }

    /** Sends a game log line for the game in progress (the flow of MyContext.gameState). */
    public static void sendGameLog(int logType) {
        String flow = MyContext.gameState.flow;
        if (TextUtils.isEmpty(flow) || App.mContext == null) return;
        App.mContext.retrofit.create(DollService.class).sendGameLog(flow, logType, "")
                .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onCallback(BaseEntity<JSONObject> entity, int code) {
                    }
                }.acceptNullData(true));
    }

    /** Tells the server a game record was shared. */
    public static void shareSuccess(String gameRecordId) {
        Map<String, Object> params = new HashMap<>();
        params.put("gameRecordId", gameRecordId);
        App.mContext.retrofit.create(DollService.class).notifyServerShared(params)
                .enqueue(new Tcallback<BaseEntity<com.talrera.bean.other.ShareSuccessBean.Data>>() {
                    @Override
                    public void onCallback(BaseEntity<com.talrera.bean.other.ShareSuccessBean.Data> entity, int code) {
                    }
                }.acceptNullData(true));
    }

    public static void reqWxConfig() {
        reqWxConfig(null);
    }

    /**
     * Loads the account's WeChat pay config (whether WeChat is folded behind "more") and then runs
     * callback, whether or not it loaded.
     */
    public static void reqWxConfig(PayBeforeCallback callback) {
        App.mContext.retrofit.create(DollService.class).reqWechatConfig(null)
                .enqueue(new Tcallback<BaseEntity<PayConfigInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<PayConfigInfo> entity, int code) {
                        if (code > 0 && entity.data != null && App.myAccount != null && App.myAccount.data != null) {
                            App.myAccount.data.switchData.popFoldWechat = entity.data.popFoldWechat;
                        }
                        if (callback != null) callback.onPayBefore();
                    }
                }.acceptNullData(true));
    }

    // ---------------------------------------------------------------- analytics

    public static void eventPoint(String event, Map<String, ?> map) {
        if (App.mContext == null || !AppConfig.ENABLE_DATA_DOT) return;
        Map<String, Object> values = new HashMap<>();
        if (map != null) values.putAll(map);
        values.put("user_id", Account.curUid());
        MobclickAgent.onEventObject(App.mContext, event, values);
    }

    public static void eventPointLoginMap(String userId, Map<String, ?> map) {
        MobclickAgent.onProfileSignIn(userId);
        eventPoint("Login", map);
    }

    /** A click on a popup: which popup, which offer and which button. */
    public static void hitPointClick(Object dialog, String title, String buyId, String button) {
        Map<String, Object> map = new HashMap<>();
        map.put("sf_msg_title", title);
        map.put("buy_id", buyId == null ? "" : buyId);
        map.put("button_name", button);
        map.put("page", dialog == null ? "" : dialog.getClass().getSimpleName());
        eventPoint("PlanPopupClick", map);
    }

    /** The recommendation model shown on the first page of a machine list. */
    public static void handleRecommendMap(Map<String, ?> param) {
        eventPoint("RecommendExposure", param);
    }

    // ---------------------------------------------------------------- pay helpers

    /**
     * Shows the discount mark when the account has a pay discount; tapping it explains the rules.
     */
    public static void handleDiscountPay(View ivReduce, FragmentManager manager) {
        if (ivReduce == null) return;
        boolean discount = App.myAccount != null && App.myAccount.data != null
                && App.myAccount.data.switchData != null && App.myAccount.data.switchData.discountsPay;
        ivReduce.setVisibility(discount ? View.VISIBLE : View.GONE);
        ivReduce.setOnClickListener(v -> {
            if (manager != null && !manager.isStateSaved()) DiscountRuleDialog.newInstance().show(manager, null);
        });
    }

    /**
     * Shows the share/upload notice the first time for each kind, then runs action once it
     * closes; later calls run action at once.
     */
    public static void showShareTipsDialog(int from, FragmentActivity activity, Runnable action) {
        if (activity == null) return;
        String key = "share_tips_" + from;
        if (MMKV.defaultMMKV().decodeBool(key, false)) {
            action.run();
            return;
        }
        MMKV.defaultMMKV().encode(key, true);
        DialogFragment dialog = ShareTipsDialog.newInstance(from);
        dialog.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                action.run();
            }
        });
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Runs jump on the screen's thread; the screen's progress dialog is closed first since the
     * user leaves for another app.
     */
    public static void beforeJumpToOtherApp(BaseActivity activity, Runnable jump) {
        if (activity == null || activity.isFinishing()) return;
        activity.runOnUiThread(() -> {
            activity.dismissProgress();
            jump.run();
        });
    }

    // ---------------------------------------------------------------- views and screen

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** percent of the screen width, in pixels. */
    public static int getWidth(Context context, float percent) {
        return (int) (getWidth(context) * percent / 100f);
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Sizes view by percent of the screen width: type 0 its height, type 1 its height with
     * the width filling the parent.
     */
    public static void setPercentSize(View view, int type, float percent) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        lp.height = getWidth(view.getContext(), percent);
        if (type == 1) lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(lp);
    }

    public static boolean sdk(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static void hideNavigationBar(Window window) {
        if (window == null) return;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public static void hideInputMethod(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideKeyBoard(Activity activity) {
        hideInputMethod(activity);
    }

    public static void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void toggleInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** Drops the list's adapter so its views and images can be freed. */
    public static void recycle(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    public static Bitmap generViewBitmap(View view) {
        int w = view.getWidth(), h = view.getHeight();
        if (w <= 0 || h <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            w = view.getMeasuredWidth();
            h = view.getMeasuredHeight();
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** A black-on-white QR code of text, width x height pixels; null when it can't be encoded. */
    public static Bitmap generQrcode(String text, int width, int height) {
        if (TextUtils.isEmpty(text)) return null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Drawable convertViewToDrawable(View view) {
        return new BitmapDrawable(view.getResources(), generViewBitmap(view));
    }

    /** A pendant image over a user's avatar; hidden when there is none. */
    public static void setVipIcon(ImageView imageView, String url) {
        if (imageView == null) return;
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(imageView, url);
        }
    }

    /** The pendant this user wears (status 1 in App.avatarPendantList). */
    public static void setMyPendant(ImageView imageView) {
        String icon = null;
        if (App.avatarPendantList != null) {
            for (AvatarPendantInfo.AvatarPendantInnerInfo info : App.avatarPendantList) {
                if (info.status == 1) {
                    icon = info.icon;
                    break;
                }
            }
        }
        setVipIcon(imageView, icon);
    }

    public static boolean hasNewPendant() {
        if (App.avatarPendantList == null) return false;
        for (AvatarPendantInfo.AvatarPendantInnerInfo info : App.avatarPendantList) {
            if (info.hasNew) return true;
        }
        return false;
    }

    public static void clearNewPendant() {
        if (App.avatarPendantList == null) return;
        for (AvatarPendantInfo.AvatarPendantInnerInfo info : App.avatarPendantList) info.hasNew = false;
    }

    /** Counts the text up from its current number to amount over duration ms. */
    public static void showChipAmount(TickerView textView, long amount, long duration) {
        long from;
        try {
            from = Long.parseLong(String.valueOf(textView.getText()).trim());
        } catch (NumberFormatException e) {
            from = 0;
        }
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(from, amount);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> textView.setText(String.valueOf(Math.round((float) a.getAnimatedValue()))));
        animator.start();
    }

    // ---------------------------------------------------------------- text, numbers, clicks

    public static boolean isListEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** "12.50" -> "12.5", "3.00" -> "3". */
    public static String subZeroAndDot(String s) {
        if (s == null) return "";
        if (s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    public static String subZeroAndDot(double d) {
        return new BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    /** True for a second click within 500 ms. */
    public static boolean isFastClick() {
        return quickClick(500);
    }

    public static boolean quickClick(int interval) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < interval;
        if (!fast) lastClickTime = now;
        return fast;
    }

    public static boolean isLetterDigitOrChinese(String str) {
        return str != null && str.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5\\s]+$");
    }

    private static final Pattern EMOJI = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udd00-\\ud83e\\udfff]|[\\u2600-\\u27ff]");

    public static boolean containsEmoji(String str) {
        return str != null && EMOJI.matcher(str).find();
    }

    /** Full-width characters to half-width ones. */
    public static String toDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') c[i] = ' ';
            else if (c[i] > '\uFF00' && c[i] < '\uFF5F') c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- device and app

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static String getClipboardMsg(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null
                || cm.getPrimaryClip().getItemCount() == 0) return "";
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    /** versionName ("V" before it when withPrefix). */
    public static String getVersion(Context context, boolean withPrefix) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String name = info.versionName == null ? "" : info.versionName;
            return withPrefix ? "V" + name : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** True when latest is a higher dotted version than the running one. */
    public static boolean needUpdate(String latest) {
        if (TextUtils.isEmpty(latest)) return false;
        String cur = App.curVersion;
        if (TextUtils.isEmpty(cur) && App.mContext != null) cur = getVersion(App.mContext, false);
        String[] a = latest.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = (cur == null ? "" : cur).replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0, y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    public static void goAppStore(Context context) {
        jumpUrl(context, "market://details?id=" + context.getPackageName());
    }

    /** A saved game is restorable for 48 s after it was saved. */
    public static boolean overRestoreTime(GameRestore gameRestore) {
        return System.currentTimeMillis() - gameRestore.getTime() > 48000L;
    }

    public static String getImgUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("file:")
                || url.startsWith("/") || App.LOADIMAGE_URL == null) return url;
        return App.LOADIMAGE_URL + url;
    }
}
