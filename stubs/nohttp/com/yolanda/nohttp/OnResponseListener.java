// Stand-in for NoHttp (no registry serves it): the listener interface this app passes around, with
// only the member it calls.
package com.yolanda.nohttp;

/** Told when the request identified by what has succeeded. */
public interface OnResponseListener<T> {
    void onSucceed(int what, T response);
}
