package com.talrera.compose.main;

/**
 * Hears the device id resolved before a login (ComposeManager.loginBeforeIMEI): the id, or "-2"
 * when the device gave none.
 */
public interface CheckListener {
    void doNext(String imei);
}
