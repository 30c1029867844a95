// Plain stand-in for the ChinaPay payment SDK (a billing service, not rebuilt): its pay screen
// closes at once and the result is always "not paid".
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public class CPGlobalInfo {
    /** Clears the last result. */
    public static void init() {
        Utils.setResultInfo(null);
    }
}
