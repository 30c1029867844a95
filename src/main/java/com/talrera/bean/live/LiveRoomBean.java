package com.talrera.bean.live;

/**
 * The live room an audience member left.
 */
public class LiveRoomBean {
}
