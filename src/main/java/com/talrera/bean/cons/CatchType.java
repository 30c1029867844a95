/*
 * Integer constants 1 to 8 naming catch types, compared against plain int values.
 */
package com.talrera.bean.cons;

public interface CatchType {
    int Normal = 1;
    int CoinPacket = 2;
    int GiftBox = 3;
    int ChooseStyle = 4;
    int Virtual= 5;
    int Fanshang = 6;
    int Chip = 7;
    int Flip = 8;
}
