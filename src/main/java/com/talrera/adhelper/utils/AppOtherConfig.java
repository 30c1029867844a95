/*
 * Builds the Retrofit client the SDK uses, caches the API interface created from it, and reports
 * the current network type as a string. initRetrofit stores the Retrofit instance in
 * TalreraAdSdk.retrofit, and getApi later reads that field, so initRetrofit must run first. The
 * OkHttp client adds an Authorization header to GET requests when a token exists, and reads every
 * response body to trigger re-registration on code "302". getNetWorkType asks ConnectivityManager
 * for the active network and uses getNetworkGeneration to classify mobile links.
 */
package com.talrera.adhelper.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.talrera.adhelper.listener.IAdService;
import com.talrera.adhelper.listener.TalreraAdSdk;
import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppOtherConfig {
    public static final String baseUrl = "https://ads.sdkhost.example";
    public static final String os = "Android";
    /**
     * Filled once by getApi and then reused.
     */
    private static IAdService adService;

    /**
     * Maps a mobile subtype to "2G", "3G" or "4G"; for example NETWORK_TYPE_HSPA gives "3G". A
     * subtype not listed falls to the default branch, where its name is checked against known 3G
     * standards, else the result is "none".
     */
    private static String getNetworkGeneration(NetworkInfo activeNetworkInfo) {
        String networkType = "";
        // 移动网络 2G 3G 4G
        switch (activeNetworkInfo.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                networkType = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                networkType = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                networkType = "4G";
                break;
            default:
                // 三种3G制式
                if (activeNetworkInfo.getSubtypeName().equalsIgnoreCase("TD-SCDMA") || activeNetworkInfo.getSubtypeName().equalsIgnoreCase("TD_SCDMA")
                        || activeNetworkInfo.getSubtypeName().equalsIgnoreCase("WCDMA")
                        || activeNetworkInfo.getSubtypeName().equalsIgnoreCase("CDMA2000")) {
                    networkType = "3G";
                } else {
                    networkType = "none";
                }
                break;
        }
        return networkType;
    }

    /**
     * 需要实现ApI
     */
    public static IAdService getApi() {
        // Created lazily from TalreraAdSdk.retrofit, so initRetrofit must have run first. The
        // instance is cached, so a later initRetrofit does not replace it.
        if (adService == null) {
            adService = TalreraAdSdk.retrofit.create(IAdService.class);
        }
        return adService;
    }

    /**
     * 需要网络权限
     */
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // The results are "WIFI", a generation string, lowercase "none" for other connected types
        // or unknown mobile subtypes, and uppercase "NONE" when disconnected, so callers comparing
        // strings must allow for both spellings of none.
        String networkType = "";
        /**
         *  需要权限：ACCESS_NETWORK_STATE
         */
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            //有网络
            String name = activeNetworkInfo.getTypeName();
            if (name.equalsIgnoreCase("WIFI")) {
                networkType = "WIFI";
            } else if (name.equalsIgnoreCase("MOBILE")) {
                networkType = getNetworkGeneration(activeNetworkInfo);
            } else {
                networkType = "none";
            }
        } else {
            // NetworkInfo对象为空 则代表没有网络
            networkType = "NONE";
        }
        return networkType;
    }

    public static void initRetrofit(Context mContext) {
        /**
         * 添加日志拦截器
         */
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.i(message);
            }
        });
        // BODY level forwards full headers and bodies to Logger.i, which prints only while
        // Logger.SDebug is true.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        /**
         * GET请求附带Authorization头，返回码为302时重新注册
         */
        OkHttpClient.Builder client = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();
                        Request.Builder requestBuilder = originalRequest.newBuilder();
                        // By default the request is sent unchanged; only a GET with a non-empty
                        // token is rebuilt, and header replaces any Authorization value already
                        // present.
                        Request.Builder newBuilder = requestBuilder
                                .method(originalRequest.method(),
                                        originalRequest.body());

                        String originalMethod = originalRequest.method();
                        if (TextUtils.equals(originalMethod, "GET")) {
                            if (!TextUtils.isEmpty(TalreraAdSdk.getAdRequestInfo().getToken())) {
                                newBuilder = originalRequest.newBuilder()
                                        .header("Authorization", TalreraAdSdk.getAdRequestInfo().getToken())
                                        .method(originalRequest.method(),
                                                originalRequest.body());
                            }
                        }
                        Request request = newBuilder.build();
                        Response originalResponse = chain.proceed(request);

                        BufferedSource source = originalResponse.body().source();
                        // Reading a clone of the buffered body leaves the original bytes in place,
                        // so the converter can still read the returned response.
                        source.request(Long.MAX_VALUE); // Buffer the entire body.
                        Buffer buffer = source.buffer();

                        // Uses the charset from Content-Type when present, else the platform
                        // default.
                        Charset charset = Charset.defaultCharset();
                        MediaType contentType = originalResponse.body().contentType();
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                        }
                        String bodyString = buffer.clone().readString(charset);
                        if (!TextUtils.isEmpty(bodyString)) {
                            try {
                                JSONObject jsonObject = new JSONObject(bodyString);
                                // getString also accepts a numeric code, so both 302 and "302"
                                // match; a body that is not JSON or has no "code" throws, is
                                // caught below, and the response is still returned.
                                String code = jsonObject.getString("code");
                                if (code.equals("302")) {

                                    // Re-registration runs inside the interceptor on the call's
                                    // thread, and the response passes on unchanged.
                                    TalreraAdSdk.registerAd(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return originalResponse;
                    }
                })
                .addInterceptor(loggingInterceptor)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new ChuckInterceptor(mContext)
                        .showNotification(Logger.SDebug));
        // Each timeout is 10 seconds. Retrofit asks converter factories in order, so
        // NobodyConverterFactory gets the first chance before Gson.
        TalreraAdSdk.retrofit = new Retrofit.Builder().client(client.build())
                .baseUrl(baseUrl)
                .addConverterFactory(NobodyConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
