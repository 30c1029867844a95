package com.talrera.compose.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talrera.bean.other.NewRankEntity;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.module.ranklist.RankModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/**
 * The reply rules the callers of Tcallback rely on, through a real Retrofit call whose OkHttp
 * interceptor answers in place of the server (callbacks on the main thread, as on Android).
 */
@RunWith(RobolectricTestRunner.class)
public class TcallbackTest {

    /** One finished call: the value and code handed to onCallback. */
    static class Result<T> {
        boolean called;
        T value;
        int code;
    }

    private static Retrofit retrofit(int httpCode, String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (json == null) throw new IOException("no route");
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(httpCode).message("x")
                    .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
        }).build();
        Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .callbackExecutor(task -> main.post(() -> {
                    task.run();
                    delivered = true;
                }))
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    private static boolean delivered;

    private static <T> Result<T> run(Call<T> call, Tcallback<T> cb, Result<T> result) {
        delivered = false;
        call.enqueue(cb);
        long end = System.currentTimeMillis() + 5000;
        while (!delivered && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertTrue("reply delivered", delivered);
        return result;
    }

    private static Result<BaseEntity<NewRankEntity>> rank(int httpCode, String json,
                                                          java.util.function.Function<Tcallback<BaseEntity<NewRankEntity>>, Tcallback<BaseEntity<NewRankEntity>>> setup,
                                                          Activity host) {
        Result<BaseEntity<NewRankEntity>> r = new Result<>();
        Tcallback<BaseEntity<NewRankEntity>> cb = new Tcallback<BaseEntity<NewRankEntity>>(host) {
            @Override
            public void onCallback(BaseEntity<NewRankEntity> entity, int code) {
                r.called = true;
                r.value = entity;
                r.code = code;
            }
        };
        return run(retrofit(httpCode, json).create(RankModel.class).getRankList("1"), setup.apply(cb), r);
    }

    private static Result<BaseEntity<NewRankEntity>> rank(String json,
                                                          java.util.function.Function<Tcallback<BaseEntity<NewRankEntity>>, Tcallback<BaseEntity<NewRankEntity>>> setup) {
        return rank(200, json, setup, null);
    }

    @Test
    public void successNullDataAndServerErrorCodes() {
        Result<BaseEntity<NewRankEntity>> ok = rank("{\"code\":200,\"msg\":\"\",\"data\":{}}", c -> c);
        assertEquals(200, ok.code);
        assertTrue(ok.value.data != null);

        // null data is refused unless the caller accepts it
        assertEquals(-200, rank("{\"code\":200,\"msg\":\"\"}", c -> c).code);
        assertEquals(200, rank("{\"code\":200,\"msg\":\"\"}", c -> c.acceptNullData(true)).code);

        // a server error reaches the caller below -2 with the entity, whose code it reads (e.g. 1317)
        Result<BaseEntity<NewRankEntity>> err = rank("{\"code\":1317,\"msg\":\"busy\"}", c -> c.acceptNullData(true));
        assertEquals(-1317, err.code);
        assertEquals(1317, err.value.code);
        assertEquals("busy", ShadowToast.getTextOfLatestToast());

        // an HTTP error is a plain failure
        Result<BaseEntity<NewRankEntity>> http = rank(500, "{}", c -> c, null);
        assertEquals(Tcallback.ERROR, http.code);
        assertNull(http.value);
    }

    @Test
    public void serverMessageToastRules() {
        rank("{\"code\":1317,\"msg\":\"ignored\"}", c -> c.setIgnoreCode(Collections.singletonList(1317)));
        rank("{\"code\":1318,\"msg\":\"quiet\"}", c -> c.showToast(false));
        // session codes: the app's interceptor re-logs in (302) or logs off (303/304); no toast here
        for (int session : new int[]{302, 303, 304}) {
            assertEquals(-session, rank("{\"code\":" + session + ",\"msg\":\"sid\"}", c -> c).code);
        }
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void networkFailureGivesMinusOne() {
        Result<BaseEntity<NewRankEntity>> r = rank(200, null, c -> c, null);
        assertTrue(r.called);
        assertEquals(Tcallback.ERROR, r.code);
        assertNull(r.value);
        assertEquals("网络不给力", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callbackOfAFinishedHostIsDropped() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.finish();
        assertFalse(rank(200, "{\"code\":200,\"data\":{}}", c -> c, host).called);
    }

    interface OldApi {
        @GET("old")
        Call<com.talrera.bean.BaseEntity<String>> get();
    }

    @Test
    public void olderScreensEntityFollowsTheSameRules() {
        Result<com.talrera.bean.BaseEntity<String>> r = new Result<>();
        com.talrera.net.Tcallback<com.talrera.bean.BaseEntity<String>> cb =
                new com.talrera.net.Tcallback<com.talrera.bean.BaseEntity<String>>() {
                    @Override
                    public void onCallback(com.talrera.bean.BaseEntity<String> e, int code) {
                        r.called = true;
                        r.value = e;
                        r.code = code;
                    }
                };
        run(retrofit(200, "{\"code\":200,\"data\":\"id\"}").create(OldApi.class).get(), cb, r);
        assertEquals(200, r.code);
        assertEquals("id", r.value.data);
    }
}
