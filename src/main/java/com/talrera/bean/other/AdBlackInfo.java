/*
 * Wraps an int code and a nested Bean that holds a list of strings.
 */
package com.talrera.bean.other;

import java.util.List;

public class AdBlackInfo {

    public int code;
    public Bean data;

    public static class Bean {
        public List<String> list;
    }
}
