/*
 * Wraps a list of broadcast entries, each naming a room, a user's nick and avatar, a doll, its
 * catch count and its catch type.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * 全局公告信息
 */
public class GlobalNoticeData {
    public List<GloBalInfo> list;

    public static class GloBalInfo {
        public String roomId;
        public String nick;
        public String avatar;
        public long startTime;
        public String dollId;
        public int catcheNum;
        public String dollName;
        public String catchType;
        public String icon;
    }
}
