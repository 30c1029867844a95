package com.talrera.compose.bean;

/**
 * The server's answer envelope: code 200 is success, msg its message and data the payload. Same
 * shape as com.talrera.bean.BaseEntity.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "BaseEntity{" + "code=" + code + ", msg='" + msg + '\'' + '}';
    }
}
