package com.talrera.bean.wawajiLive;

import java.util.List;

/**
 * Answer to entering a host-led room: the room, the entering user's own state, the host part and
 * the room's charge offer.
 */
public class EnterRoomBaseInfo {
    private EnterRoom room;
    private EnterSelf self;
    private NetRedsRoom netRedsRoom;
    private Object chargeInfo;

    public EnterRoom getRoom() {
        return room;
    }

    public EnterSelf getSelf() {
        return self;
    }

    public NetRedsRoom getNetRedsRoom() {
        return netRedsRoom;
    }

    public Object getChargeInfo() {
        return chargeInfo;
    }

    /**
     * The room and its current player (username, nick, avatar). status "0" is a running game,
     * flow its round and left_time its seconds left; reserve counts the queued players.
     */
    public static class EnterRoom {
        private String id;
        private String machineId;
        private String sid2;
        private String price;
        private String status;
        private String username;
        private String nick;
        private String avatar;
        private String reserve;
        public String doll_id;
        public String icon;
        public String score;
        public String flow;
        public int vip_special;
        public int vip_price;
        public int left_time;
        public int callLeftTime;
        public int catchType;
        public int hitAward;
        public int roomFirstCatchShareAwardNumber;
        public int isCollectionDoll;
        public List<String> message;

        public String getId() {
            return id;
        }

        public String getMachineId() {
            return machineId;
        }

        public String getSid2() {
            return sid2;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getReserve() {
            return reserve;
        }
    }

    /**
     * The entering user: balance, queue rank, whether they reserved, are next or already played,
     * and when their turn comes (nextUserTime).
     */
    public static class EnterSelf {
        private String amount;
        private String rank;
        private boolean nextUser;
        private long nextUserTime;
        private boolean ordered;
        private boolean played;
        public boolean hasVipDiscount;
        public String pendant;

        public String getAmount() {
            return amount;
        }

        public String getRank() {
            return rank;
        }

        public boolean isNextUser() {
            return nextUser;
        }

        public long getNextUserTime() {
            return nextUserTime;
        }

        public boolean isOrdered() {
            return ordered;
        }

        public boolean isPlayed() {
            return played;
        }
    }
}
