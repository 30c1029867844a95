/*
 * Server reply envelope; callers treat code 200 as success, and toString leaves out data.
 */
package com.talrera.adhelper.bean;

public class BaseEntity<T> {
    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "BaseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
