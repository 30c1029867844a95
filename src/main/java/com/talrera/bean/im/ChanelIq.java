package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Tells the client the channel id it was assigned.
 */
@Root(strict = false)
public class ChanelIq extends Iq {
    @Attribute(required = false)
    public String channelId;
}
