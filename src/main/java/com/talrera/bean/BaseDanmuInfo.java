/*
 * Danmu item with text content, a bitmap, and left and right widths.
 */
package com.talrera.bean;

import android.graphics.Bitmap;

public class BaseDanmuInfo {
    public float leftWidth; //文字的宽度
    public float rightWidth; //文字的宽度
    public Bitmap bitmap;
    public String content;
}
