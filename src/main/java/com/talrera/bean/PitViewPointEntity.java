package com.talrera.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event for a machine shown in a list: the list title, the 1-based position and the
 * doll id, sent as event_title, event_id and event_content.
 */
public class PitViewPointEntity {
    private String eventTitle;
    private int eventId;
    private String eventContent;

    public static PitViewPointEntity createItem() {
        return new PitViewPointEntity();
    }

    public PitViewPointEntity setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
        return this;
    }

    public PitViewPointEntity setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public PitViewPointEntity setEventContent(String eventContent) {
        this.eventContent = eventContent;
        return this;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("event_title", eventTitle);
        map.put("event_id", eventId);
        map.put("event_content", eventContent);
        return map;
    }
}
