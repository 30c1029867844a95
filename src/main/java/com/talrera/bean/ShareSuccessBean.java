/*
 * Mirrors a response with a code, a msg and a data payload. The payload keeps amount, purpose,
 * reach, finishCount and leftcount as strings, so any numeric use needs parsing by the caller.
 */
package com.talrera.bean;

public class ShareSuccessBean {

    public int code;
    public String msg;
    public Data data;
    public static class Data{
        public String amount;
        public String purpose;
        public String reach;

        public String finishCount;
        public String leftcount;
    }
}
