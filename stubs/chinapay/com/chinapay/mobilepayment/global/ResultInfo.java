// Plain stand-in for the ChinaPay payment SDK (a billing service, not rebuilt): its pay screen
// closes at once and the result is always "not paid".
package com.chinapay.mobilepayment.global;

public class ResultInfo {
    private final String respCode;
    private final String respMsg;
    private final String orderInfo;

    public ResultInfo(String respCode, String respMsg, String orderInfo) {
        this.respCode = respCode;
        this.respMsg = respMsg;
        this.orderInfo = orderInfo;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
