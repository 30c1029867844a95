/*
 * Holds one award entry's id, daily limit, images, description, probability, type and award
 * number.
 */
package com.talrera.bean.other;

public class ColorEggAwardInfo {

    public String award_id;
    public long day_limit;
    private int all_limit;
    private int is_default;
    private int id;
    public String resultPic;
    public String dollPic;
    public String awardDesc;
    public int prob;
    public String awardType;

    public int award_num;
}
