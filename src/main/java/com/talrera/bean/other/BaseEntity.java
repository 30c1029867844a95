package com.talrera.bean.other;

/**
 * The server's answer envelope: code 200 is success, msg its message and data the payload. Same
 * shape as com.talrera.bean.BaseEntity and com.talrera.compose.bean.BaseEntity.
 */
public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;
}
