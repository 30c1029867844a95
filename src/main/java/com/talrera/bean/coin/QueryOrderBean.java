package com.talrera.bean.coin;

/**
 * The state of a coin order queried after paying, with the balance it left.
 */
public class QueryOrderBean {
    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public String amount;
    }
}
