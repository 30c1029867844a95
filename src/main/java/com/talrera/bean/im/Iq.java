package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Attributes shared by every iq stanza; any that are absent stay null.
 */
@Root(name = "iq", strict = false)
public class Iq {
    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String roomid;
}
