/*
 * Wraps a public list of PurchaseEntity items, null until assigned, with no other state.
 */
package com.talrera.bean.coin;

import java.util.List;

public class HoldMachine {
    public List<PurchaseEntity> list;
}
