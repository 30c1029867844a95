// Plain stand-in for the ChinaPay payment SDK (a billing service, not rebuilt): its pay screen
// closes at once and the result is always "not paid".
package com.chinapay.mobilepayment.utils;

import com.chinapay.mobilepayment.global.ResultInfo;

/** Holds the result of the last pay screen until CPGlobalInfo.init clears it. */
public class Utils {
    private static ResultInfo resultInfo;

    public static ResultInfo getResultInfo() {
        return resultInfo;
    }

    public static void setResultInfo(ResultInfo info) {
        resultInfo = info;
    }
}
