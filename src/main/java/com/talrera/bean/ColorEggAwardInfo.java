/*
 * Color egg award entry with day and total limits, a description, pictures, an award count, a
 * probability, a type and ids.
 */
package com.talrera.bean;

public class ColorEggAwardInfo {
    public long day_limit;
    private int is_default;
    public String award_desc;
    private int all_limit;
    public String dollPic;
    public String resultPic;
    public int award_num;
    private int id;
    public int prob;
    public String award_type;
    public String award_id;
}
