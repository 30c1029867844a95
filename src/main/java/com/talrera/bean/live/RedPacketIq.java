/*
 * Maps a red-packet XML message. The redpackage element carries the packet type and ids as
 * attributes, and the catcher element carries the catching user's avatar, nick, VIP level, doll
 * and room. Parsing is non-strict and every member is optional, so absent parts stay null.
 */
package com.talrera.bean.live;

import com.talrera.bean.im.NameSpace;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@NameSpace(desc = "jabber:iq:doll:redpackage")
@Root(strict = false)
public class RedPacketIq
{
    @Element(required = false)
    public RedPacket redpackage;

    @Element(required = false)
    public Catcher catcher;

    @Root(strict = false)
    public static class RedPacket
    {
        @Attribute(required = false)
        public String redpackage_type;

        @Attribute(required = false)
        public String redpackage_id; // 红包id

        @Attribute(required = false)
        public String record_id; // 记录表id
    }

    @Root(strict = false)
    public static class Catcher implements Serializable
    {
        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public String nick;

        /**
         * When absent, it stays 0.
         */
        @Attribute(required = false)
        public int vipLevel;

        @Attribute(required = false)
        public String doll; // 娃娃名

        @Attribute(required = false)
        public String room_id; // 房间号
    }
}
