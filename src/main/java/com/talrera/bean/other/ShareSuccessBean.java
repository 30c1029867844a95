/*
 * Response holder with a code, a message and nested data whose counts and amounts are all kept as
 * strings.
 */
package com.talrera.bean.other;

public class ShareSuccessBean {
    public int code;
    public String msg;
    public Data data;
    public static class Data {
        public String coinAmount;
        public String leftCount;
        public String reach;
        public String finishCount;
        public String purpose;

    }
}
