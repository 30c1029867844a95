/*
 * Simple XML mapping of an iq stanza for a room doll change. The routing attributes and dollId sit
 * on the iq tag, and the nested query element is parsed as a NextUserIq. Every field is optional,
 * and unknown content is skipped.
 */
package com.talrera.bean.wawajiLive;

import com.talrera.bean.im.NameSpace;
import com.talrera.bean.live.NextUserIq;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@NameSpace(desc = "jabber:iq:doll:roomDollChange")
@Root(name = "iq", strict = false)
public class NextDollChangeIq {

    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Element(required = false)
    public NextUserIq query;

    @Attribute(required = false)
    public String dollId;
}
