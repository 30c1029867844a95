package com.talrera.bean.live;

import com.talrera.bean.im.Iq;

import org.simpleframework.xml.Root;

/**
 * Game status reply for a room (roomid): the room is idle again.
 */
@Root(name = "iq", strict = false)
public class GameStatusIq extends Iq {
}
