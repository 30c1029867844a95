package com.talrera.bean.other;

import java.util.List;

/**
 * 系统头像列表 (user/sys/avatars)
 */
public class PersonaAvatarInfo {

    public List<String> userIconList;

    public List<String> getUserIconList() {
        return userIconList;
    }

    public static class PersonaAvatarInfoIcon {

        public String imgUrl;
        public boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
