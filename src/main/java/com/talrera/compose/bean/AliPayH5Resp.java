package com.talrera.compose.bean;

/**
 * Posted when the Alipay H5 page returns, so the pay flow checks the order.
 */
public class AliPayH5Resp {
}
