package com.talrera.bean.dolls;

import java.util.List;

/**
 * Recent catches of a room as the server sends them; DollsCatchRecordEntity converts them.
 */
public class DollsCatchRecordEntityNew {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One catch: the player (username, name, avatar) and its start time.
     */
    public static class ListBean {
        private String username;
        private String name;
        private String avatar;
        private long startTime;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
