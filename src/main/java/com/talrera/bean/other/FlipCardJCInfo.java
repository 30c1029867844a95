/*
 * Holds one flip-card round as received: counters and timing at the top level, the boxes and the
 * won rewards as BoxInfo lists, and the prize pool as GoodsInfo entries.
 */
package com.talrera.bean.other;

import java.util.List;

public class FlipCardJCInfo {
    public String flipCardId;
    public String nextDollId;
    public String description;
    public long leftTime;
    public int leftNum;
    public int totalNum;
    public int myTimes;
    public boolean sellout;
    public boolean highReward;
    public List<BoxInfo> boxList;
    /**
     * Uses the same BoxInfo shape as boxList, so reward entries carry the same state codes and
     * doll fields.
     */
    public List<BoxInfo> rewards;
    public List<GoodsInfo> goodsList;

    public static class BoxInfo {
        public int boxId;
        public int state;//1-可选，2-已中奖，3-已选中(未中奖)，10-上一次中奖，30-已选中(中奖)
        public int dollId;
        public String dollLeveName;
        public String dollName;
        public String cover;
        public String level;
        public String levelIcon;
        public int rewardValue;
        public int points;
        /**
         * The only private field, reached through isSelected and setSelected; it is kept apart
         * from the numeric state code.
         */
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class GoodsInfo {
        public int dollId;
        public String dollName;
        public String dollLeveName;
        public String level;
        public String levelIcon;
        public String dollImg;
        public int leftNum;
        public int totalNum;
        public String probability;
        public int rewardValue;
    }
}
