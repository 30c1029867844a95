package com.talrera.bean.wawajiLive;

import com.talrera.bean.im.Iq;

import org.simpleframework.xml.Root;

/**
 * The anchor of the live room (roomid) closed the stream.
 */
@Root(name = "iq", strict = false)
public class AnchorCloseStreamIq extends Iq {
}
