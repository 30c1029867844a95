package com.talrera.bean.other;

/**
 * 商品状态
 */

public interface HuaweiGoodsType {
    /**
     * 普通商品
     */
    int Normal = 0;
    /**
     * 包邮商品
     */
    int Postage = 1;
    /**
     * VIP专享
     */
    int Vip = 2;
    /**
     * 占位娃娃机
     */
    int HoldMachine = 3;
    /**
     * 运费币商品
     */
    int PostageCoin = 4;
    /**
     * 1元秒杀商品
     */
    int SecKill = 5;
}
