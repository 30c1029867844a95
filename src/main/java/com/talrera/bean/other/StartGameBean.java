/*
 * Response holder with a code, a message and nested data carrying one integer flow value.
 */
package com.talrera.bean.other;

public class StartGameBean {
    public int code;
    public String msg;
    public Data data;

    public static class Data {
        public int flow;
    }
}
