package com.talrera.bean.live;

import com.talrera.bean.im.Iq;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reservation change of a room: reserveCount players are queued and userid is the one whose
 * reservation changed.
 */
@Root(name = "iq", strict = false)
public class RoomReserveIq extends Iq {
    @Element(required = false)
    public Query query;

    @Root(name = "query", strict = false)
    public static class Query {
        @Element(required = false)
        public int reserveCount;
        @Element(required = false)
        public String userid;
    }
}
