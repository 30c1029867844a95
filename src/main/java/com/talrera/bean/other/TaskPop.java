/*
 * Popup entry with an id, begin and end times as longs, and image, frequency, link and last time
 * as strings.
 */
package com.talrera.bean.other;

public class TaskPop {

    public int id;
    public long beginTime;
    public long endTime;
    public String img;
    public String frequency;
    public String url;
    public String lastTime;
}
