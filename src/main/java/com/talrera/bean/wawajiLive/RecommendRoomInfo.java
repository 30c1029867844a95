package com.talrera.bean.wawajiLive;

public class RecommendRoomInfo {

    /**
     * dollId : 70064
     * roomId : 4/5egRGMNX
     */

    public String dollId;//娃娃Id
    /**
     * roomId can contain a slash, as in 4/5egRGMNX, so escape it before putting it in a path.
     */
    public String roomId;//房间Id
}
