package com.talrera.bean.chip;

/**
 * The user's chips of the doll of a room: fragmentNum collected out of total needed.
 */
public class RoomChipInfo {
    private int fragmentNum;
    private int total;

    public int getFragmentNum() {
        return fragmentNum;
    }

    public int getTotal() {
        return total;
    }
}
