package com.talrera.net;

/**
 * Response envelope with a server code and msg, and data as a plain integer.
 */
public class GetGameResult {

    public int code;
    public String msg;
    public int data;

}
