/*
 * Signals that the WeChat settings request in PayUtils has finished.
 */
package com.talrera.util;

public interface PayBeforeCallback {
    void onPayBefore();
}
