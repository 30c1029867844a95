package com.talrera.compose.bean;

/**
 * Answer of the upload token request: code 1 or 200 is success, token the upload token.
 */
public class QiniuInfo {
    public int code;
    public String token;
}
