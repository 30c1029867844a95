package com.talrera.bean.main;

import java.util.List;

/**
 * Describes the sign-in state: whether the user has signed, the current day, a coin count, text,
 * an amount, a purchase offer and a list of award entries. LoginSignInfo reuses its nested
 * PurchaseItemDTO and SignAwardVosDTO types.
 */
public class SignStyleInfo {

    /**
     * signed : false
     * signCurDay : 5
     * signCoin : 6000
     * content : 每日签到
     * amount : 6000
     * signAwardVos : [{"awardContext":"奖励飞机票数X8","awardType":"1"}]
     * purchaseItem : {"zfbAward":2400,"purchaseItemId":1013,"defaultPayType":1,"rmb":24,"amount":2400,"desc":"大圣归来放爆米花"}
     */

    public Boolean signed;
    public int signCurDay;
    public int signCoin;
    public String content;
    /**
     * This outer amount is a String, while the purchase item's amount is an int.
     */
    public String amount;
    public PurchaseItemDTO purchaseItem;
    public List<SignAwardVosDTO> signAwardVos;

    public static class PurchaseItemDTO {
        /**
         * zfbAward : 2400
         * purchaseItemId : 1013
         * defaultPayType : 1
         * rmb : 24
         * amount : 2400
         * desc : 大圣归来放爆米花
         */

        public int zfbAward;
        public String purchaseItemId;
        public int defaultPayType;
        /**
         * Price is held as a float, while amount and zfbAward are ints.
         */
        public float rmb;
        public int awardNum;
        public int amount;
        public String desc;
    }

    public static class SignAwardVosDTO {
        /**
         * awardContext : 奖励飞机票数X8
         * awardType : 1
         */

        public String awardContext;
        public String awardType;
        public String awardImg;
    }

}
