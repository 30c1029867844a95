/*
 * Room settings: stream session ids, theme info and two int flags.
 */
package com.talrera.bean.wawajiLive;

public class RoomInfo {

    public String gameSid;
    public String sid1;
    public String sid2;

    public RoomThemeInfo roomThemeInfo;
    public int isLiveShow;
    public int isHd;

}
