/*
 * Holds invite page data: the user's code and picture, the next thresholds, and private counters
 * plus a per-friend list reached through accessors. QRCodeBaseInfo builds itself from the
 * inviteCode and invitePicture held here.
 */
package com.talrera.bean.other;

import java.util.List;

public class InviteBean {
    public String inviteCode;
    public String invitePicture;
    public String nextCoupon;
    /**
     * Kept as a string like nextCoupon, so numeric use needs parsing.
     */
    public String nextInviteNum;
    /**
     * An int show switch; it defaults to 0 when not filled and is not copied into QRCodeBaseInfo.
     */
    public int isShowInvite;
    private String inviteNum; //邀请人数
    private String successNum; //成功好友
    /**
     * May be null when nothing filled it; getList returns this same reference, so changes made
     * through it show in this bean.
     */
    private List<InviteList> list;

    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(String successNum) {
        this.successNum = successNum;
    }

    public List<InviteList> getList() {
        return list;
    }

    public void setList(List<InviteList> list) {
        this.list = list;
    }

    public static class InviteList {
        private String icon;
        /**
         * A long, unlike the other fields of this entry, which are all strings.
         */
        private long inviteTime;
        private String nick;
        private String result;
        private String userId;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public long getInviteTime() {
            return inviteTime;
        }

        public void setInviteTime(long inviteTime) {
            this.inviteTime = inviteTime;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
