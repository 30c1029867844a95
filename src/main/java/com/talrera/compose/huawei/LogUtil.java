/*
 * Forwards this package's debug messages to the app-wide LogUtil.dx.
 */
package com.talrera.compose.huawei;

public class LogUtil {
    public static void d(String msg) {
        com.talrera.compose.util.LogUtil.dx(msg);
    }

}
