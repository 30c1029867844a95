package com.talrera.bean;

import java.io.Serializable;

/**
 * A room offered to a new user for a free game; dollId 0 or an empty roomId means none is offered.
 * price is the coins per game shown next to it.
 */
public class FreeRoomInfo implements Serializable {
    public String roomId;
    public int dollId;
    public String dollName;
    public String icon;
    public int price;
}
