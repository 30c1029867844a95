package com.talrera.bean.wawajiLive;

import com.talrera.bean.im.Iq;

import org.simpleframework.xml.Root;

/**
 * Chat in the room (roomid) is banned.
 */
@Root(name = "iq", strict = false)
public class ForbidenIq extends Iq {
}
