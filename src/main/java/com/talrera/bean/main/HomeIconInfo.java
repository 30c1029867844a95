/*
 * Lists home icons with id, activity id, icon, description and link; the outer and inner classes
 * both implement Serializable.
 */
package com.talrera.bean.main;

import java.io.Serializable;
import java.util.List;

public class HomeIconInfo implements Serializable {
    public List<HomeIcon> list;

    public static class HomeIcon implements Serializable {
        public String icon;
        public int id;
        public int activityId;
        public String desc;
        public String link;
    }
}
