/*
 * Receives the outcome of TalreraAdSdk.registerAd, with the server message or a network error
 * text.
 */
package com.talrera.adhelper.listener;

public interface ITalreraInitListener {

    void onInitSuccess();

    void onInitFailed(String errorMsg);

}
