/*
 * Plain holder for one recommendation entry, with an int flag that a method reads as a boolean.
 */
package com.talrera.bean.other;

public class Recmd {

    public int id;
    public String picture;
    public String bigPic;
    public String url;
    public String subtitle;
    public int isCountDown;
    public String titleColor;
    public String subtitleColor;
    public long endTime;

    public boolean isCountDown() {
        // Any value above zero means true, so zero and negative values both mean false.
        return isCountDown > 0;
    }
}
