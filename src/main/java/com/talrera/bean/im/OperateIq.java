/*
 * Holds the attributes and the optional nested query of an IQ-style XML element, mapped by the
 * Simple XML framework; any of them may be absent.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class OperateIq {
    
    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String roomid;
    
    @Element(required = false)
    public Query query;
}
