/*
 * Mutable holder with public fields and no logic; unset ids stay 0 or null.
 */
package com.talrera.module.dolls.dollsorder;

public class SendChangeGoodsInfo {

    //发货需要传递的娃娃信息 1.在订单模块里面  2.补充到附加在一个娃娃上面
    public int setting_id;
    public int plan_id;
    public String order_id;
    public String doll_id;
    public String extraComStr;
}
