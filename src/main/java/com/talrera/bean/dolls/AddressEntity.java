package com.talrera.bean.dolls;

import com.talrera.bean.address.Address;

import java.util.List;

/**
 * The user's addresses, answered with its own code (200 success) and msg.
 */
public class AddressEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<Address> list;
    }
}
