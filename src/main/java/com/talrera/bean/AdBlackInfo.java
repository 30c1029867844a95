/*
 * Holds a numeric code plus a nested Bean that carries a list of strings.
 */
package com.talrera.bean;

import java.util.List;

public class AdBlackInfo {

    public int code;
    public Bean data;

    public static class Bean {

        public List<String> list;
    }
}
