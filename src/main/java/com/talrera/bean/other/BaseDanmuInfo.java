/*
 * Holds one danmu entry's text, the two widths around it and an Android Bitmap.
 */
package com.talrera.bean.other;

import android.graphics.Bitmap;

/**
 * Describe:弹幕信息
 **/
public class BaseDanmuInfo {

    public String content;

    public float leftWidth;
    public float rightWidth;
    public Bitmap bitmap;

}
