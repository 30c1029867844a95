package com.talrera.bean.coin;

import java.util.List;

/**
 * One page of payments friends made for the user.
 */
public class PayAgentRecordBean {
    private List<Data> record;

    public List<Data> getRecord() {
        return record;
    }

    /**
     * One payment: who paid (nick, avatar), when (epoch seconds) and the coins it gave.
     */
    public static class Data {
        private String nick;
        private String avatar;
        private long date;
        private String coin;

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getDate() {
            return date;
        }

        public String getCoin() {
            return coin;
        }
    }
}
