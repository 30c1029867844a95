/*
 * Groups purchase entries into five PurchaseEntity lists plus an Alipay activity flag and two
 * texts, all public and null or 0 until assigned.
 */
package com.talrera.bean.coin;

import java.util.List;

public class PurchaseSumEntity {

    public int alipayAct;
    public String alipayActText;
    public String unionPayActText;
    public List<PurchaseEntity> list;

    public List<PurchaseEntity> activityList;

    public List<PurchaseEntity> cardList;

    public List<PurchaseEntity> killList;

    public List<PurchaseEntity> couponList;
}
