package com.talrera.bean.other;

import java.util.List;

/**
 * The draw records of a prize pool.
 */
public class ScRcordBean {
    public List<LotteryList> list;

    /**
     * One draw: who won which prize level (loRewName, shown in fontColor, a colour such as
     * "#FF0000") and which doll.
     */
    public static class LotteryList {
        public String nick;
        public String avatar;
        public String dollName;
        public String loRewName;
        public String fontColor;
    }
}
