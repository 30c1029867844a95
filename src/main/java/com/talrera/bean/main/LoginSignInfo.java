package com.talrera.bean.main;

import java.util.List;

public class LoginSignInfo {

    /**
     * signed : true
     * signCurDay : 5
     * signCoin : 0
     * content : 每日签到
     * amount : 0
     * signAwardVos : [{"awardContext":"奖励飞机票数X8","awardType":"1"}]
     * purchaseItem : {"purchaseItemId":"47","desc":"XXXX","amount":"100","rmb":"100","defaultPayType":1,"awardNum":"100","zfbAward":"100"}
     */

    public Boolean signed;
    public int signCurDay;
    public int signCoin;//金币数
    public String content;//幸运金币
    public String amount;//0
    /**
     * These two fields use SignStyleInfo's nested types, not the PurchaseItemDTO and
     * SignAwardVosDTO declared below in this class.
     */
    public SignStyleInfo.PurchaseItemDTO purchaseItem;
    public List<SignStyleInfo.SignAwardVosDTO> signAwardVos;

    public static class PurchaseItemDTO {
        /**
         * purchaseItemId : 47
         * desc : XXXX
         * amount : 100 金币
         * rmb : 100 human coin
         * defaultPayType : 1
         * awardNum : 100
         * zfbAward : 100
         */

        public String purchaseItemId;
        public String desc;//XXXX描述
        public String amount;//100 金币数
        public String rmb;//100 human coin
        public int defaultPayType;//1
        public String awardNum;//100
        public String zfbAward;//100
    }

    public static class SignAwardVosDTO {
        /**
         * awardContext : 奖励飞机票数X8
         * awardType : 1 1饭票 2金币 3实物
         */

        public String awardContext;
        public String awardType;
        public String awardImg;
    }

}
