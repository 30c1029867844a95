/*
 * Holds a chip count and a canReceive flag, both public fields.
 */
package com.talrera.bean.card;

public class CardAmountInfo {
    /**
     * chipAmount : 510
     * canReceive : true
     */

    public long chipAmount;
    public boolean canReceive;
}
