/*
 * Holds a border image, a grade, an added chip amount and a list of rewards, each a type and a
 * body.
 */
package com.talrera.bean.card;

import java.util.List;

public class CardUpInfo {
    public String border;
    public int grade;
    public long addChipAmount;
    public List<CardUpItemInfo> reward;

    public static class CardUpItemInfo {
        public int type;
        public String body;
    }
}
