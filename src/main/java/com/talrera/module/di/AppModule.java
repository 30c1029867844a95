/*
 * Provides app-wide networking objects for a Hilt singleton component: one OkHttpClient and eleven
 * Retrofit instances, each bound to its own base URL and qualifier but all sharing that client.
 * Every request first passes an interceptor that adds "sign" and userId headers. For non-POST
 * calls, that interceptor also rebuilds the query string with default parameters before signing.
 * The same interceptor reads each response body as JSON and reacts to codes 302, 303 and 304 by
 * starting a quiet login or posting an ErrorCode event. The module also supplies the IM stanza
 * mappings, the WeChat API object and a ping logging helper.
 */
package com.talrera.module.di;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.FlipSoldOutIq;
import com.talrera.bean.im.Query;
import com.talrera.bean.im.RefreshRoomInfoIq;
import com.talrera.bean.im.UserCouponIq;
import com.talrera.bean.im.XMPPMapping;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.bean.other.ErrorCode;
import com.talrera.bean.wawajiLive.GameStartSendIq;
import com.talrera.bean.wawajiLive.NextDollChangeIq;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.repository.AppExecutors;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.PingUtil;
import com.talrera.wawaji.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

import de.greenrobot.event.EventBus;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@InstallIn(SingletonComponent.class)
@Module
public class AppModule {
    /**
     * Built on first use by getChuckerInterceptor and then reused, so repeated calls share one
     * Chucker collector.
     */
    private static ChuckerInterceptor chuckerInterceptor;

    /**
     * Only GET lines reach logcat, and only when logging is on. Every non-null line except those
     * starting with "talreraKey" goes to the log file.
     */
    private static void recordLog(String message) {
        if (AppConfig.IS_SHOW_LOG
                && message != null
                && message.contains("GET http")) {
            LogUtil.d(message);
        }

        if (message != null
                && !message.startsWith("talreraKey")) {
            LogService.writeLog(App.mContext, message);
        }
    }

    @Provides
    @Singleton
    @Named("php")
    public static Retrofit providePhpRetrofit(OkHttpClient client) {
        // The @Named value picks which Retrofit an injection site receives. This and the other
        // plain providers register only the Gson converter, so their service methods cannot return
        // RxJava types.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.PHP_API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("activate")
    public static Retrofit provideActivateRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.ACTIVE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("express")
    public static Retrofit provideExpressRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.EXPRESS_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("ipv6")
    public static Retrofit provideIpv6Retrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.IPV6_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("base")
    public static Retrofit provideBaseRetrofit(OkHttpClient client) {
        // Only this Retrofit adds the RxJava2 call adapter, built with Schedulers.io(), so its
        // Observable-returning calls subscribe on the IO scheduler without an explicit
        // subscribeOn.
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .baseUrl(AppConfig.BASE_URL)
                .build();
    }

    @Provides
    @Singleton
    @DispatcherBind
    public static Retrofit provideDispatcherRetrofit(OkHttpClient client) {
        // Selected by the DispatcherBind qualifier rather than @Named, and its base URL comes from
        // MyConstants instead of AppConfig.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(MyConstants.DISPATCH_ADDRESS)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("log")
    public static Retrofit provideLogRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.LOG_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("economic")
    public static Retrofit provideEconomicRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.ECONOMIC_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("gamehall")
    public static Retrofit provideGameRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.GAME_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("h5pay")
    public static Retrofit provideH5PayRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.H5_PAY_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    @Named("ad")
    public static Retrofit provideAdRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(AppConfig.AD_SDK_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * The IM stanzas parsed into beans: each class's NameSpace annotation names its query
     * namespace.
     */
    @Provides
    @Singleton
    public static List<XMPPMapping.Mapping> provideXMPPMapping(@ApplicationContext Context context) {
        List<XMPPMapping.Mapping> mappings = new ArrayList<>();
        // Each listed class becomes one Mapping, so a new stanza bean is parsed only once its
        // class is added to this array.
        for (Class<?> type : new Class<?>[]{GameStartSendIq.class, GameResultIq.class, NextDollChangeIq.class,
                RedPacketIq.class, StartNoticeIq.class, RefreshRoomInfoIq.class, Query.class, UserCouponIq.class,
                FlipSoldOutIq.class}) {
            mappings.add(new XMPPMapping.Mapping(type));
        }
        return mappings;
    }

    public static ChuckerInterceptor getChuckerInterceptor(Context context) {
        // The first call builds a collector that keeps one hour of transactions and shows no
        // notification, captures bodies up to 250000 bytes, and redacts the "Auth-Token" and
        // "Bearer" headers. Later calls return the same instance and ignore their context
        // argument.
        if (chuckerInterceptor == null) {
            ChuckerCollector collector = new ChuckerCollector(context, false, RetentionManager.Period.ONE_HOUR);
            chuckerInterceptor = new ChuckerInterceptor.Builder(context)
                    .collector(collector)
                    .maxContentLength(250_000L)
                    .redactHeaders("Auth-Token", "Bearer")
                    .alwaysReadResponseBody(true)
                    .build();
        }
        return chuckerInterceptor;
    }

    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient() {
        // At BODY level the logger emits request and response lines, headers and bodies, each
        // passed to recordLog.
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> recordLog(message));
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order added, with the signing interceptor outermost. The logging
        // and Chucker interceptors therefore see the signed request, and the response reaches the
        // signing code only after they hand it back.
        return new OkHttpClient.Builder()
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = null;
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        String tmpurl = "";
                        if ("POST".equals(request.method())) {
                            // A POST body is read as text, parsed as a JSON map and signed whole,
                            // and its URL is left untouched. tmpurl joins URL and body only for
                            // the result log line.
                            String body = LUtils.bodyToString(request.body());
                            Map jsonObject = JSON.parseObject(body, Map.class);
                            String signStr = LUtils.createSign(jsonObject, "YOUR_SIGN_KEY");
                            builder.addHeader("sign", signStr);
                            tmpurl = request.url().url() + body;
                            LogUtil.dx("Post-request-body: " + body);
                        } else {
                            // The fallback requestId is the current time in milliseconds, an
                            // underscore and two random characters: a clock of 1000 ms gives
                            // "1000_" followed by two characters.
                            String requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
                            Map<String, String> params = new HashMap<>();
                            // Empty query values are dropped, and a name repeated in the URL keeps
                            // only its last value because the map holds one value per key:
                            // ?a=1&a=2&b= leaves {a=2}.
                            for (int i = 0; i < request.url().querySize(); i++) {
                                String paramValue = request.url().queryParameterValue(i);
                                if (!TextUtils.isEmpty(paramValue)) {
                                    params.put(request.url().queryParameterName(i), paramValue);
                                }
                            }
                            // Each default goes in only when the caller did not send that name, so
                            // a caller's own requestId, version or platform wins.
                            if (!params.containsKey("requestId"))
                                params.put("requestId", requestId);
                            if (!params.containsKey("appname"))
                                params.put("appname", App.mContext.getString(R.string.ih));
                            if (!params.containsKey("downFrom"))
                                params.put("downFrom", App.downLoadUrl);
                            if (!params.containsKey("version"))
                                params.put("version", App.curVersion);
                            if (!params.containsKey("platform"))
                                params.put("platform", "Android");
                            if (!params.containsKey("system"))
                                params.put("system", "phone");
                            // sessionId is added only while a session id exists, so requests
                            // without one carry none.
                            if (!params.containsKey("sessionId")
                                    && !TextUtils.isEmpty(Account.curSid())) {
                                params.put("sessionId", Account.curSid());
                            }
                            // The signature covers the final map, defaults included, so any change
                            // to the parameters after this line would no longer match the "sign"
                            // header.
                            String signStr = LUtils.createSign(params, "YOUR_SIGN_KEY");
                            LogUtil.d("---sign签名--" + signStr);


                            // The query is rebuilt from the map with values URL-encoded as UTF-8
                            // and names left as they are. HashMap order is unspecified, so {a=1,
                            // b=x y} yields either ?a=1&b=x+y or ?b=x+y&a=1.
                            StringBuilder buf = new StringBuilder();
                            buf.append("?");
                            Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry<String, String> entry = iter.next();
                                buf.append(entry.getKey())
                                        .append("=")
                                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"))
                                        .append("&");
                            }
                            // requestId is always present, so the builder holds at least one "&",
                            // and removing the last one leaves no trailing separator.
                            buf.deleteCharAt(buf.lastIndexOf("&"));
                            String paramsUrl = buf.toString();
                            String orgUrl = request.url().url().toString();
                            // The original query is cut off and replaced by the rebuilt one, which
                            // is how dropped empty parameters vanish from the sent URL.
                            if (orgUrl.indexOf("?") >= 0) {
                                orgUrl = orgUrl.substring(0, orgUrl.indexOf("?"));
                            }
                            builder.addHeader("sign", signStr).url(orgUrl + paramsUrl);
                            tmpurl = orgUrl + paramsUrl;
                        }
                        // The userId header is added on every request, with an empty value when no
                        // account or user id is loaded.
                        final String userId = App.myAccount != null && App.myAccount.data.userId != null
                                ? App.myAccount.data.userId : "";
                        Request newRequest = builder.addHeader("userId", userId)
                                .build();

                        try {
                            response = chain.proceed(newRequest);
                            ResponseBody responseBody = response.body();
                            // Requesting Long.MAX_VALUE bytes loads the whole response body into
                            // the source's buffer.
                            BufferedSource source = responseBody.source();
                            //Buffer the entire body.
                            source.request(Long.MAX_VALUE);
                            Buffer buffer = source.buffer();

                            // Reading a clone leaves the buffered bytes in place, so Retrofit's
                            // converter can still read the body afterwards.
                            Buffer clone = buffer.clone();

                            //解析response content
                            Charset charset = Charset.defaultCharset();
                            // The charset comes from the Content-Type header when it names one,
                            // otherwise from the platform default.
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                charset = contentType.charset(charset);
                            }
                            String json = clone.readString(charset);
                            LogUtil.i(String.format("retrofit: URL：%s, 请求结果：%s", tmpurl, json));

                            JSONObject jsonObject = new JSONObject(json);
                            // Code "302" hands a QuietLoginRunner with the current session id to
                            // the disk I/O executor without waiting for it. Codes "303" and "304"
                            // both post ErrorCode(304) on the default EventBus.
                            if (jsonObject.getString("code").equals("302")) {
                                //静默登录
                                AppExecutors.diskIO().execute(new QuietLoginRunner(Account.curSid()));
                            } else if (jsonObject.getString("code").equals("303") || jsonObject.getString("code").equals("304")) {
                                EventBus.getDefault().post(new ErrorCode(304));
                            }
                        } catch (Exception e) {
                            // A non-JSON body, or one without "code", lands here. The error is
                            // only printed, and the response still goes to the caller. A failed
                            // proceed is rethrown to the caller, so the request is sent only once.
                            if (response == null) {
                                if (e instanceof IOException) throw (IOException) e;
                                throw (RuntimeException) e;
                            }
                            e.printStackTrace();
                        }
                        // The response is returned as received, whatever the code check found.
                        return response;
                    }
                })
                .addInterceptor(loggingInterceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getChuckerInterceptor(App.mContext))
                .build();
    }

    @Provides
    @Singleton
    public static IWXAPI provideWxApi(@ApplicationContext Context context) {
        // The WeChat app id is read from ComposeManager when this singleton is first created.
        return WXAPIFactory.createWXAPI(context, ComposeManager.getInstance().getWechatAppId());
    }

    public static void quickPingHost() {
        // The ping result is written to both logcat and the log file, with a failure text in place
        // of an empty result.
        String pingResult = PingUtil.quickPing();
        String pingLog = "ping的日志为:" + (TextUtils.isEmpty(pingResult) ? "失败,无内容" : pingResult);
        LogUtil.d(pingLog);
        LogService.writeLog(App.mContext, pingLog);
    }
}
