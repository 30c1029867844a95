package com.talrera.bean.wawajiLive;

import com.talrera.bean.im.Iq;

import org.simpleframework.xml.Root;

/**
 * The microphone in the room (roomid) is allowed again.
 */
@Root(name = "iq", strict = false)
public class UnForbidenMicIq extends Iq {
}
