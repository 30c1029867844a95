package com.talrera.bean.other;

import java.util.List;

/**
 * One page of flip-card records; more tells whether another page follows.
 */
public class FlipCardRecordInfo {
    public List<FlipCardRecordInnerInfo> list;
    public boolean more;

    /**
     * One flip: the box chosen, and what it held: a doll (dollId > 0), points (dollId -1, worth
     * rewardValue) or nothing (dollId 0). time is in milliseconds.
     */
    public static class FlipCardRecordInnerInfo {
        public String nick;
        public String avatar;
        public String levelIcon;
        public int dollId;
        public String dollName;
        public String dollImage;
        public int rewardValue;
        public int boxId;
        public long time;
    }
}
