/*
 * Holds an int code and a message, and prints both in toString.
 */
package com.talrera.bean.other;

public class BaseBean {

    public int code;
    public String msg;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
