package com.talrera.bean.wawajiLive;

import com.talrera.bean.im.Iq;

import org.simpleframework.xml.Root;

/**
 * The microphone in the room (roomid) is muted for the audience.
 */
@Root(name = "iq", strict = false)
public class ForbidenMicIq extends Iq {
}
