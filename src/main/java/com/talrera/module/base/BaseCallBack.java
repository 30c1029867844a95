package com.talrera.module.base;

/**
 * Result of a request handed on by NetCallback: the body and the HTTP code, or null and -1 on a
 * network failure.
 */
public interface BaseCallBack<T> {
    void onResult(T t, int code);
}
