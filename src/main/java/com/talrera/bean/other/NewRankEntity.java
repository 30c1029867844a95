/*
 * Holds one ranking page as received: an award description, a display switch, the current user's
 * own entry and the list of ranked entries. RankEntity's constructor reads userRank and list and
 * flattens both into RankInfo objects, so neither may be null when passed there.
 */
package com.talrera.bean.other;

import java.util.List;

public class NewRankEntity {

    private String rankAwardDesc;
    /**
     * The current user's own row; RankEntity dereferences it without a null check.
     */
    private UserRankBean userRank;
    private boolean showRankAwardDisplay;
    /**
     * Ranked rows in the order received; RankEntity copies them in that same order without sorting
     * by rank.
     */
    private List<ListBean> list;

    public String getRankAwardDesc() {
        return rankAwardDesc;
    }

    public void setRankAwardDesc(String rankAwardDesc) {
        this.rankAwardDesc = rankAwardDesc;
    }

    public UserRankBean getUserRank() {
        return userRank;
    }

    public void setUserRank(UserRankBean userRank) {
        this.userRank = userRank;
    }

    public boolean isShowRankAwardDisplay() {
        return showRankAwardDisplay;
    }

    public void setShowRankAwardDisplay(boolean showRankAwardDisplay) {
        this.showRankAwardDisplay = showRankAwardDisplay;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Own-row shape: the same identity and score fields as ListBean plus button text, button link
     * and a guide flag.
     */
    public static class UserRankBean {

        private String avatar;
        private String nickName;
        private int rank;
        private int score;
        /**
         * An int here, while RankInfo keeps userId as a String; RankEntity converts it, so 2
         * becomes "2".
         */
        private int userId;
        private String buttonLink;
        /**
         * Copied by RankEntity into RankInfo.buttonTest under the same spelling.
         */
        private String buttonTest;
        /**
         * Not copied by RankEntity, so it is only available from this bean.
         */
        private boolean guide;
        /**
         * RankEntity does not copy this for the own row, so that row's RankInfo.pendant stays
         * null.
         */
        private String headWearImage;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getButtonLink() {
            return buttonLink;
        }

        public void setButtonLink(String buttonLink) {
            this.buttonLink = buttonLink;
        }

        public String getButtonTest() {
            return buttonTest;
        }

        public void setButtonTest(String buttonTest) {
            this.buttonTest = buttonTest;
        }

        public boolean isGuide() {
            return guide;
        }

        public void setGuide(boolean guide) {
            this.guide = guide;
        }

        public String getHeadWearImage() {
            return headWearImage;
        }

        public void setHeadWearImage(String headWearImage) {
            this.headWearImage = headWearImage;
        }
    }

    /**
     * Row shape for the listed users; RankEntity copies every field, mapping score to catchCount
     * and headWearImage to pendant.
     */
    public static class ListBean {
        /**
         * avatar :
         * nickName :
         * rank : 1
         * score : 5
         * userId : 2
         */

        private String avatar;
        private String nickName;
        private int rank;
        /**
         * An int; RankEntity stores it as the string catchCount, so a score of 5 becomes "5".
         */
        private int score;
        private int userId;
        private String headWearImage;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getHeadWearImage() {
            return headWearImage;
        }

        public void setHeadWearImage(String headWearImage) {
            this.headWearImage = headWearImage;
        }
    }
}
