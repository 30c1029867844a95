/*
 * Holds an int on flag and a url. isOpen is true only when isOn equals 1, so 0 and any other value
 * count as closed.
 */
package com.talrera.bean;

public class ThemePavilion {

    public int isOn;
    public String url;

    public boolean isOpen() {
        return isOn == 1;
    }
}
