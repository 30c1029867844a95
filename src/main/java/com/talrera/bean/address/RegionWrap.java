package com.talrera.bean.address;

import java.util.List;

/**
 * The whole region tree with its version; cached as JSON and fetched again when the account's
 * addressVersion differs.
 */
public class RegionWrap {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public List<Province> address;
        public String addressVersion;
    }
}
