/*
 * Result holder whose tempOrderId set keeps order ids unique and in insertion order; the set is
 * created empty, never null, on construction.
 */
package com.talrera.bean.wawajiLive;

import java.util.LinkedHashSet;

public class BajiResultInfo {
    public String bajiOrderId;
    public boolean needRectify;
    public boolean shouldWait;
    public LinkedHashSet<String> tempOrderId = new LinkedHashSet<>();
}
