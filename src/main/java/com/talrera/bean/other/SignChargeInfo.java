/*
 * Serializable list of display entries, each with an icon, title, subtitle, their colors and an
 * integer position.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class SignChargeInfo implements Serializable {

    public List<Bean> list;

    public static class Bean implements Serializable {

        public String icon;
        public String title;
        public String subTitle;
        public String titleColor;
        public String subTitleColor;
        public int position;
    }
}
