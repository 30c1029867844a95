/*
 * Public-field holder for a membership and balance query result, with no logic of its own.
 */
package com.talrera.bean.pay;

public class QueryOrderInfo {
    public boolean effect;//是否购买了会员卡
    public String amount;//剩余娃娃币
    public String silverAmount;//剩余银币
    public int vipLevel;
    public int nowLevel;
    public long expiryTime;//到期时间
    public int leftTime;//距离到期时间
}
