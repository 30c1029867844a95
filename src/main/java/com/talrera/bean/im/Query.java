package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The query of an operatDoll iq: req is the claw command (for example "Catch") and flow the game
 * round it belongs to. The answer to a command is posted as this Query on EventBus.
 */
@NameSpace(desc = "jabber:iq:doll:operatDoll")
@Root(name = "query", strict = false)
public class Query {
    @Attribute(required = false)
    public String xmlns;
    @Element(required = false)
    public String req;
    @Element(required = false)
    public String flow;
}
