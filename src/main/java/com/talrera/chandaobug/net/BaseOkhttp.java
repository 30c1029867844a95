package com.talrera.chandaobug.net;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.talrera.chandaobug.floats.ChandaoBugManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP calls of the bug-report tool to the bug tracker at ChandaoBugManager.mAppInfo's host; the
 * tracker session travels in the zentaosid cookie. Results arrive on OkHttp's thread.
 */
public class BaseOkhttp {
    private static final String SID = "zentaosid";
    private static volatile BaseOkhttp instance;
    private final OkHttpClient client = new OkHttpClient();

    public static BaseOkhttp getInstance() {
        if (instance == null) {
            synchronized (BaseOkhttp.class) {
                if (instance == null) {
                    instance = new BaseOkhttp();
                }
            }
        }
        return instance;
    }

    public void get(String path, BaseCallback callback) {
        enqueue(request(path).get().build(), callback, false);
    }

    /** Opens the given page and keeps the session id that the tracker sets with it. */
    public void getZentaosid(String path, BaseCallback callback) {
        enqueue(request(path).get().build(), callback, true);
    }

    /** Logs in with the random number from user-refreshRandom: password = md5(md5(password) + rand). */
    public void login(String path, String account, String password, String rand, BaseCallback callback) {
        String md5 = EncryptUtils.encryptMD5ToString(password).toLowerCase();
        FormBody body = new FormBody.Builder()
                .add("account", account)
                .add("password", EncryptUtils.encryptMD5ToString(md5 + rand.trim()).toLowerCase())
                .add("verifyRand", rand.trim())
                .build();
        enqueue(request(path).post(body).build(), callback, false);
    }

    public void postCreateBug(String path, String title, String content, String assignee, String userId,
                              Map<String, String> extend, BaseCallback callback) {
        FormBody.Builder form = new FormBody.Builder()
                .add("product", String.valueOf(ChandaoBugManager.mAppInfo.getProductId()))
                .add("title", title)
                .add("steps", content)
                .add("assignedTo", assignee)
                .add("keywords", userId);
        for (Map.Entry<String, String> e : extend.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        enqueue(request(path).post(form.build()).build(), callback, false);
    }

    public void uploadFile(String path, String filePath, BaseCallback callback) {
        File file = new File(filePath);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imgFile", file.getName(),
                        RequestBody.create(file, MediaType.parse("image/png")))
                .build();
        enqueue(request(path).post(body).build(), callback, false);
    }

    private Request.Builder request(String path) {
        HttpUrl url = HttpUrl.get(ChandaoBugManager.mAppInfo.getHost()).resolve(path);
        Request.Builder builder = new Request.Builder().url(url);
        String sid = ChandaoBugManager.mAppInfo.getZentaosid();
        if (sid != null && !sid.isEmpty()) {
            builder.header("Cookie", SID + "=" + sid);
        }
        return builder;
    }

    private void enqueue(Request request, BaseCallback callback, boolean keepSid) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (keepSid) {
                    for (String cookie : response.headers("Set-Cookie")) {
                        if (cookie.startsWith(SID + "=")) {
                            ChandaoBugManager.mAppInfo.setZentaosid(cookie.substring(SID.length() + 1).split(";")[0]);
                        }
                    }
                }
                callback.onSuccessResponse(response.code(), response);
                String data = response.body() == null ? "" : response.body().string();
                boolean isJson;
                try {
                    isJson = JSON.parseObject(data) != null;
                } catch (RuntimeException e) {
                    isJson = false;
                }
                callback.onSuccess(response.code(), data, isJson);
            }
        });
    }
}
