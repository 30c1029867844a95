package com.talrera.bean.other;

import java.util.ArrayList;
import java.util.List;

/**
 * The prize pool of a doll: its prizes (list), how many are left of the pool, the draws the user
 * has (lotteryNum) and the rules text.
 */
public class ShangChiBean {
    public List<LotteryVos> list = new ArrayList<>();
    public int leftNum;
    public int poolNum;
    public int lotteryNum;
    public String lotteryDesc;

    /**
     * Prize level label of a rewardType: 1, 2, 3 ... are the levels "A", "B", "C" ...; -1 is the
     * "First" prize and -2 the "Last" prize, which are given away rather than drawn.
     */
    public static String getTypeString(int rewardType) {
        if (rewardType == -1) return "First";
        if (rewardType == -2) return "Last";
        if (rewardType > 0 && rewardType <= 26) return String.valueOf((char) ('A' + rewardType - 1));
        return "";
    }

    /**
     * One prize: rewardType (negative for the given-away prizes), an optional level name
     * (loRewName), the doll, its points value, the stock left of totalStock, and the draw
     * probability as text.
     */
    public static class LotteryVos {
        public int rewardType;
        public String loRewName;
        public String dollId;
        public String dollName;
        public String dollImg;
        public String bgImg;
        public int point;
        public int stock;
        public int totalStock;
        public String probability;
    }
}
