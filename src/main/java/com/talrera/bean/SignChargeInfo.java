/*
 * Holds a list of display entries, each with a position, an icon, title and subtitle texts, and a
 * color string for each text; both the holder and its entries implement Serializable.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class SignChargeInfo implements Serializable {
    public List<Bean> list;
    public static class Bean implements Serializable{
        public int position;
        public String icon;
        public String title;
        public String subTitle;
        public String titleColor;
        public String subTitleColor;
    }
}
