/*
 * Room theme values held as plain fields: text color strings, a packet id, a version and url pair,
 * and a dark-text flag. The class is Serializable and supports copying through clone().
 */
package com.talrera.bean.wawajiLive;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class RoomThemeInfo implements Serializable, Cloneable {

    /**
     * packetId : ic_red_packet
     * orderTextColor : #fefcb6
     * fullOrderTextColor : #a6d2ff
     * cancelOrderTextColor : #ffffff
     * startTextColor : #88d66d
     */
    public String packetId, androidVersion, androidUrl;
    public String orderTextColor;
    public String fullOrderTextColor;
    public String cancelOrderTextColor;
    public String startTextColor;
    public boolean bgColorBlack; //是否深色字体

    /**
     * Object.clone copies every field. All of them are Strings or a boolean, and Strings are
     * immutable, so the copy can be changed without affecting the original.
     */
    @Nullable
    @Override
    public RoomThemeInfo clone() throws CloneNotSupportedException {
        return (RoomThemeInfo) super.clone();
    }

}
