/*
 * Wraps a list of card entries; each entry holds ids, names, images, grade, level and chip amounts
 * as public fields.
 */
package com.talrera.bean.card;

import java.util.List;

public class CardInfo {
    public List<CardItemInfo> list;

    public static class CardItemInfo {
        /**
         * targetAmount, chipAmount and lowestAmount are longs that default to 0 when absent.
         */
        public long targetAmount;
        public String cardId;
        public String cardNo;
        public String img;
        public String name;
        public int grade;
        public int level;
        public long chipAmount;
        /**
         * 底图
         */
        public String backImg;
        public String borderImg;
        public String shiningImg;

        public long lowestAmount;
    }
}
