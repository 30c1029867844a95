// Stand-in for EasyHttp (no registry serves it): the listener interface this app implements, with
// only the members it uses.
package com.hjq.http.listener;

import okhttp3.Call;

/** Receives the outcome of one request. */
public interface OnHttpListener<T> {
    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    void onHttpFail(Throwable throwable);
}
