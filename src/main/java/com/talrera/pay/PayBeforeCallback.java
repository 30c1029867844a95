package com.talrera.pay;

/**
 * Run after the WeChat config request finishes, whether or not it succeeded.
 */
public interface PayBeforeCallback {
    void onPayBefore();
}
