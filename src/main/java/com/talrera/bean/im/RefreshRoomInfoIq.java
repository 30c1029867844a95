/*
 * Maps a room refresh message with an optional query element and roomid attribute; absent parts
 * stay null.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@NameSpace(desc = "jabber:iq:room:refreshInfo")
@Root(strict = false)
public class RefreshRoomInfoIq {
    @Element(required = false)
    public Query query;

    @Attribute(required = false)
    public String roomid; // 房间号
}
