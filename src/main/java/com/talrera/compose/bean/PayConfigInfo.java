package com.talrera.compose.bean;

/**
 * Pay settings for a product: popFoldWechat tells whether the WeChat option starts folded.
 */
public class PayConfigInfo {
    public int popFoldWechat;
}
