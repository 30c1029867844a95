package com.talrera.bean.wawajiLive;

/**
 * Holds a room's icon links. RoomIcon is a non-static inner class, so each instance is tied to an
 * enclosing RoomThemeIcon.
 */
public class RoomThemeIcon {
    public RoomIcon roomIcon;

    public class RoomIcon {
        public String setDollIcon;
        public String playIcon;
        public String settingIcon;
        public String videoIcon;
        public String appealIcon;
        public int theme;// 1=icon 横向 排列，2=icon 纵向排列
    }
}
