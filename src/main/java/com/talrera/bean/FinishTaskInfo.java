/*
 * Three public int amounts with no behavior, read and written directly.
 */
package com.talrera.bean;

public class FinishTaskInfo {
    public int purchaseAwardAmount;
    public int purchaseCoin;
    //增送游戏币
    public int expansionCoin;
}
