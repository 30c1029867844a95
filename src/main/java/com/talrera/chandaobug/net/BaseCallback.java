package com.talrera.chandaobug.net;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of a BaseOkhttp call, delivered on OkHttp's thread.
 */
public interface BaseCallback {
    /** The body as text; isJson when it parses as a JSON object. */
    void onSuccess(int code, String data, boolean isJson);

    /** The raw response, before its body is read. */
    void onSuccessResponse(int code, Response response);

    void onFailure(Call call, Exception e);
}
