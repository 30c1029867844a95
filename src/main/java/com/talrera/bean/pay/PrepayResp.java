/*
 * Plain holder for a prepayment response: order identifiers plus the signing values (app id,
 * partner id, nonce, timestamp, sign, package), all kept as strings.
 */
package com.talrera.bean.pay;

public class PrepayResp {
    public String orderId;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String packageValue;
    public int hasEgg;
    public String orderNum;
}
