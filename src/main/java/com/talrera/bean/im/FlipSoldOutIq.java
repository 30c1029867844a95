package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Flip-card stock notice for a room; sellout is true when the cards are sold out.
 */
@NameSpace(desc = "jabber:iq:doll:flipSoldOut")
@Root(strict = false)
public class FlipSoldOutIq {
    @Attribute(required = false)
    public String roomId;
    @Attribute(required = false)
    public boolean sellout;
}
