/*
 * Switch holder whose isOpen is true only when isOn is exactly 1, so 0, 2 or a negative value all
 * read as off.
 */
package com.talrera.bean.other;

/**
 * 主题馆开关
 */

public class ThemePavilion {

    public int isOn;
    public String url;

    public boolean isOpen() {
        return this.isOn == 1;
    }
}
