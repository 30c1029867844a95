package com.talrera.bean.coin;

/**
 * The state of a product (VIP) order queried after paying: the new VIP expiry and the balance.
 */
public class QueryProductOrderBean {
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
        private String expiryTime;
        public String amount;

        public String getExpiryTime() {
            return expiryTime;
        }
    }
}
