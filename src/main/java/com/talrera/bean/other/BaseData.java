/*
 * Holds an int code, a message and data as a plain string; toString prints code and msg.
 */
package com.talrera.bean.other;

public class BaseData {
    public int code;
    public String msg;
    public String data;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
