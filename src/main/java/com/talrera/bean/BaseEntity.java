/*
 * Generic wrapper of a code, a message and typed data.
 */
package com.talrera.bean;

public class BaseEntity<T>{

    /**
     * code : 0
     * msg :
     * data :
     */

    public int  code;
    public String msg;
    public T    data;

    @Override
    public String toString() {
        // data is left out, so only code and msg print.
        return "BaseEntity{" + "code=" + code + ", msg='" + msg + '\'' + '}';
    }
}
