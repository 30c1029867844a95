package com.talrera.module.coin.buycoin;

/**
 * Holds two text fields that are already formatted. Nothing here parses or computes them.
 */
public class PlayCoinInfo {

    /**
     * 剩余时间: 1天2小时30分钟
     */

    public String timeDesc;
    /**
     * 您入账时间是20:00 15:00可领1个币 可领第1个币 <br/>
     * 您入账时间是20:10 14:50可领2个币 可领第1个币 <br/>
     * 您入账时间是20:10 14:50可领3个币 可领第2个币 <br/>
     */
    public String topDesc;
}
