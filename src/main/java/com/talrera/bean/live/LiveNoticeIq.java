package com.talrera.bean.live;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Notice that a live show starts in a room: endTime is in epoch seconds, after which the notice is
 * dropped.
 */
@Root(strict = false)
public class LiveNoticeIq {
    @Element(required = false)
    public Room room;
    @Attribute(required = false)
    public String dollName;
    @Attribute(required = false)
    public long endTime;
    @Attribute(required = false)
    public String sceneId;

    @Root(strict = false)
    public static class Room {
        @Attribute(required = false)
        public String id;
    }
}
