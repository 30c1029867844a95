package com.talrera.compose.bean;

/**
 * The server's verdict on a Huawei purchase signature: code 200 is valid; orderId is the order it
 * confirms.
 */
public class HwVerifyRet {
    public int code;
    public String msg;
    public String orderId;
}
