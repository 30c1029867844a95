/*
 * Holds a position with an image and a url string as public fields, with no logic.
 */
package com.talrera.bean;

public class TopRecmd {
    public int position;
    public String img;
    public String url;
}
