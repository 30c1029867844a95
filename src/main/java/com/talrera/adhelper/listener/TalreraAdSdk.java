/*
 * A static ad SDK that keeps one shared AdRequestInfo, logs in to the ad server, and reports ad
 * events. Callers first fill the object from getAdRequestInfo with app id, secret and user id,
 * then call init, which checks them, sets the source and network fields, builds Retrofit and
 * starts registerAd. registerAd sends a signed login, stores the returned token and schedules a
 * re-login every 1750 seconds, once per process. onAdClick writes event fields into the same
 * shared object, flattens them to short keys with collectParams and sends them as JSON; after a
 * 200 reply the event fields are cleared.
 */
package com.talrera.adhelper.listener;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrera.adhelper.bean.AdItemInfo;
import com.talrera.adhelper.bean.AdRequestInfo;
import com.talrera.adhelper.bean.BaseEntity;
import com.talrera.adhelper.bean.NoBodyEntity;
import com.talrera.adhelper.moudle.Tcallback;
import com.talrera.util.ALMd5;
import com.talrera.adhelper.utils.AppOtherConfig;
import com.talrera.adhelper.utils.CharsetEncode;
import com.talrera.adhelper.utils.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TalreraAdSdk {
    public static Context mContext;
    public static Retrofit retrofit;
    public static final Gson GSON = new Gson();
    /**
     * Set only by init, before the first login; checkInit tests this flag, not whether a token
     * exists.
     */
    private static volatile boolean initialized = false;
    private static AdRequestInfo requestInfo;
    /**
     * True from the start of a login until its reply is handled or the scheduled task releases it;
     * while it is true, registerAd does nothing.
     */
    private static volatile boolean registering;
    // whether the periodic re-registration has been scheduled
    private static boolean scheduled;
    private static Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // On the executor's immediate first run the flag is still true from the first login,
            // so the task only clears it. On later runs registerAd starts a login, and the flag is
            // cleared as soon as that call returns, before the reply arrives.
            if (!registering)
                registerAd(null);
            registering = false;
        }
    };

    public static void checkInit() {
        if (!initialized) {
            throw new IllegalStateException("AdSdk should be init before using");
        }
    }

    /**
     * Creates the shared object on first use; callers fill it in here before calling init.
     */
    public static AdRequestInfo getAdRequestInfo() {
        ensureRequestInfo();
        return requestInfo;
    }


    /**
     * Copies the shared object's non-empty String fields into data under short keys picked by
     * field-name prefix, and copies a non-empty Map field whose name starts with evt. For example,
     * a field named url holding a link is sent under key url, an empty one is omitted, and a field
     * matching none of the prefixes is left out. A field that fails to read is skipped.
     */
    private static HashMap<String, Object> collectParams(HashMap<String, Object> data) {
        Field[] fields = requestInfo.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object object = field.get(requestInfo);
                if (object instanceof String) {
                    String value = (String) object;
                    if (!TextUtils.isEmpty(value)) {
                        String fieldKey = "";
                        if (field.getName().startsWith("f")) {
                            fieldKey = "f";
                        }
                        if (field.getName().startsWith("v")) {
                            fieldKey = "v";
                        }
                        if (field.getName().startsWith("df")) {
                            fieldKey = "df";
                        }
                        if (field.getName().startsWith("pl")) {
                            fieldKey = "pl";
                        }
                        if (field.getName().startsWith("pb")) {
                            fieldKey = "pb";
                        }
                        if (field.getName().startsWith("pm")) {
                            fieldKey = "pm";
                        }
                        if (field.getName().startsWith("uid")) {
                            fieldKey = "uid";
                        }
                        if (field.getName().startsWith("sid")) {
                            fieldKey = "sid";
                        }
                        if (field.getName().startsWith("url")) {
                            fieldKey = "url";
                        }
                        if (field.getName().startsWith("ref")) {
                            fieldKey = "ref";
                        }
                        if (field.getName().startsWith("eid")) {
                            fieldKey = "eid";
                        }
                        if (field.getName().startsWith("net")) {
                            fieldKey = "net";
                        }
                        if (!TextUtils.isEmpty(fieldKey)) {
                            data.put(fieldKey, value);
                        }
                    }
                } else if (object instanceof Map) {
                    Map<String, String> values = (Map<String, String>) object;
                    if (values != null && !values.isEmpty()) {
                        if (field.getName().startsWith("evt")) {
                            data.put("evt", values);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;

    }

    /**
     * Runs only after a successful upload, so the fields of one event are not carried into the
     * payload of the next.
     */
    private static void clearClickFields() {
        requestInfo.setUrl(null);
        requestInfo.setRef(null);
        requestInfo.setEid(null);
        if (requestInfo.getEvt() != null || !requestInfo.getEvt().isEmpty()) {
            requestInfo.getEvt().clear();
        }
    }

    public static void init(Context context, ITalreraInitListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null!");
        }
        // These checks read requestInfo directly, so getAdRequestInfo must already have created
        // and filled it.
        if (TextUtils.isEmpty(requestInfo.getAppId())) {
            throw new IllegalArgumentException("AppId can not be empty!");
        }
        if (TextUtils.isEmpty(requestInfo.getAppSecret())) {
            throw new IllegalArgumentException("AppSecret can not be empty!");
        }
        if (TextUtils.isEmpty(requestInfo.getUid())) {
            throw new IllegalArgumentException("userName can not be empty!");
        }

        mContext = context;
        // The source field takes the app id, and the network type is read once, here.
        requestInfo.setFrom(requestInfo.getAppId());
        requestInfo.setNet(AppOtherConfig.getNetWorkType(mContext));
        AppOtherConfig.initRetrofit(context);
        // Set before the login starts, so checkInit passes even if that login later fails.
        initialized = true;
        registerAd(listener);
    }

    private static void ensureRequestInfo() {
        if (requestInfo == null) {
            requestInfo = new AdRequestInfo();
        }
    }

    public static void onAdClick(AdItemInfo info, boolean isClick) {
        if (info == null || requestInfo == null) {
            Logger.e("illegal arguments on click ad");
            return;
        }
        ensureRequestInfo();
        // The url field takes the item's content and the ref field takes the item's url, both
        // under the short keys collectParams assigns.
        requestInfo.setUrl(info.getContent());
        requestInfo.setRef(info.getUrl());
        requestInfo.setEid(isClick ? "广告点击" : "广告展示");
        HashMap<String, String> map = new HashMap<>();
        map.put("adid", info.getId());
        requestInfo.setEvt(map);
        HashMap<String, Object> mData = collectParams(new HashMap<>());
        // ct is added after collection as epoch milliseconds in string form.
        mData.put("ct", System.currentTimeMillis() + "");
        String sendData = GSON.toJson(mData);
        // The JSON is sent as the single query parameter p; on failure nothing is cleared, and the
        // next call overwrites these fields.
        AppOtherConfig.getApi().sendClick(sendData).enqueue(new Callback<NoBodyEntity>() {
            @Override
            public void onResponse(Call<NoBodyEntity> call, Response<NoBodyEntity> response) {
                if (response.code() == 200) {
                    Logger.d("上传成功");
                    clearClickFields();
                }
            }

            @Override
            public void onFailure(Call<NoBodyEntity> call, Throwable t) {

            }
        });

    }


    /**
     * Builds the signed login request. The synchronized modifier together with the registering
     * flag keeps two logins from being in flight at once.
     */
    public static synchronized void registerAd(ITalreraInitListener listener) {
        if (registering) {
            return;
        }
        registering = true;
        if (requestInfo == null) {
            return;
        }
        HashMap<String, Object> mData = new HashMap<>();
        mData.put("appId", requestInfo.getAppId());
        mData.put("username", requestInfo.getUid());
        mData.put("brands", Build.BRAND);
        mData.put("os", "Android");
        mData.put("network", requestInfo.getNet());
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(mData.keySet());
        // Keys are sorted so the signature does not depend on HashMap order: appId, brands,
        // network, os, username.
        Collections.sort(keys);
        String signString = "";
        for (String key : keys) {
            signString = signString + key + "=" + CharsetEncode.parseCode((String) mData.get(key)) + "&";
        }
        // The string has the form appId=…&brands=…&network=…&os=…&username=…&key= followed by the
        // encoded secret, and ALMd5.encode of the whole string becomes sign.
        signString = signString + "key=" + ALMd5.encode(requestInfo.getAppSecret());
        signString = ALMd5.encode(signString);

        // sign is added after the signature is computed, so it is not part of its own input.
        mData.put("sign", signString);

        String sendData = GSON.toJson(mData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), sendData);

        AppOtherConfig.getApi().login(requestBody).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> baseEntity, int code) {
                if (baseEntity != null) {
                    if (baseEntity.code == 200) {
                        // The token is stored before the listener runs, so isInitSuccess is
                        // already true inside onInitSuccess.
                        TalreraAdSdk.requestInfo.setToken(baseEntity.data);

                        if (listener != null) {
                            listener.onInitSuccess();
                        }

                        // 保持注册
                        if (!scheduled) {
                            // A new single-thread executor runs the task at once and then every
                            // 1750 seconds; the scheduled flag keeps a later successful login from
                            // starting a second one.
                            Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(refreshTask, 0L, 1750L, TimeUnit.SECONDS);
                            scheduled = true;
                        } else {
                            // Scheduling has already happened, so this reply ends the login and
                            // the flag is released here.
                            registering = false;
                        }
                    } else {
                        // Every failure path clears the flag so that a later call can retry.
                        registering = false;
                        Logger.d(baseEntity.code + "-------" + baseEntity.msg);
                        if (listener != null) {
                            listener.onInitFailed(baseEntity.msg);
                        }
                    }
                } else {
                    registering = false;
                    if (listener != null) {
                        listener.onInitFailed("网络错误");
                    }
                    Logger.d("网络问题,获取数据失败");
                }
            }
        });
    }

    /**
     * Depends only on a stored non-empty token, not on the initialized flag.
     */
    public static boolean isInitSuccess() {
        return requestInfo != null && !TextUtils.isEmpty(requestInfo.getToken());
    }

    /**
     * 打开日志打印
     */
    public static void setDebugerOn() {
        Logger.setDebug(true);
    }


}
