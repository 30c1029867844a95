/*
 * Response wrapper holding code, msg and a data object whose occupyItem field lists PurchaseEntity
 * items.
 */
package com.talrera.module.coin.buycoin;

import java.util.List;

/**
 * 挂机相关列表
 */
public class HoldMachine {

    public int code;
    public String msg;
    public Data data;

    public static class Data{
        public List<PurchaseEntity> occupyItem;
    }

}
