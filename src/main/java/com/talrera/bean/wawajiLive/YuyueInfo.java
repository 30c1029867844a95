package com.talrera.bean.wawajiLive;

/**
 * The user's place in the reservation queue of a room.
 */
public class YuyueInfo {
    private String rank;

    public String getRank() {
        return rank;
    }
}
