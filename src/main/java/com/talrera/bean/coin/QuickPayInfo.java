/*
 * Holds quick recharge data: one FastData with image texts and a list of PurchaseEntity packages.
 */
package com.talrera.bean.coin;

import java.util.List;

/**
 * 快速充值列表
 */

public class QuickPayInfo {
    public FastData fastAmountPriceVo;


    public static class FastData {
        public String pic;  // 快速充值条：“小图”
        public String noticeImg; // 快速充值条：“大图”
        public String aliImage; // 快速充值条：“支付宝充值”
        public String huaWeiImage; // 快速充值条：“华为支付充值”

        public String smallImageAli; //支付宝：充值包小图
        public String smallImageWeiXin; //微信：充值包小图
        public List<PurchaseEntity> amountPrice; //充值包内容
        /**
         * amountPrice1 and amountPrice2 are marked deprecated, so code that reads them gets
         * compiler warnings; amountPrice holds the packages as a list.
         */
        @Deprecated
        public PurchaseEntity amountPrice1;
        @Deprecated
        public PurchaseEntity amountPrice2;
    }
}
