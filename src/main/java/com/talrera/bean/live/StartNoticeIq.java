/*
 * Maps a start-notice XML message for a room. The roomid is a root attribute, and the playing user
 * is nested as query, then gamingUser, whose attributes give id, nick, VIP level, pendant and
 * avatar. Because parsing is non-strict and every member is optional, a missing query or
 * gamingUser leaves the reference null, so readers check each level.
 */
package com.talrera.bean.live;

import com.talrera.bean.im.NameSpace;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
@NameSpace(desc = "jabber:iq:doll:startNotice")
public class StartNoticeIq
{
    @Element(required = false)
    public Query query;

    @Attribute(required = false)
    public String roomid; // 房间号

    @Root(strict = false)
    public static class Query {
        @Element(required = false)
        public GamingUser gamingUser;
    }

    @Root(strict = false)
    public static class GamingUser {
        @Attribute(required = false)
        public String userid; //本场话中用户

        @Attribute(required = false)
        public String nick;

        /**
         * When absent, it stays 0.
         */
        @Attribute(required = false)
        public int vipLevel;

        @Attribute(required = false)
        public String pendant;

        @Attribute(required = false)
        public String avatar;
    }
}
