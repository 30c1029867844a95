package com.talrera.bean.wawajiLive;

import java.util.List;

/**
 * Audience of a room: their number and the users shown as avatars.
 */
public class AudienceBaseInfo {
    private int audience;
    private List<AudienceUser> list;

    public int getAudience() {
        return audience;
    }

    public List<AudienceUser> getList() {
        return list;
    }

    public static class AudienceUser {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
