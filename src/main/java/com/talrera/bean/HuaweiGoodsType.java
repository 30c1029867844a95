package com.talrera.bean;

/**
 * @desc 类型
 */
public interface HuaweiGoodsType {
    /**
     * 正常
     */
    int Normal = 0;
    /**
     * 包邮：假包邮
     */
    int Postage = 1;

    /**
     * 真包邮
     */
    int Vip = 2;
    /**
     * 持有模式
     */
    int HoldMachine = 3;

    /**
     * 持有模式的几张特殊
     */
    int PostageCoin = 4;
}
