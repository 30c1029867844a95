package com.talrera.bean.wawajiLive;

/**
 * A negative subscribeNum is a deduction, so do not clamp it to zero.
 */
public class GiveUpKeepEntity {

    /**
     * subscribeNum : 10
     */

    public int subscribeNum;//可以获得皇冠数量   可以为负数  为负数的时候表示 皇冠扣除几个
}
