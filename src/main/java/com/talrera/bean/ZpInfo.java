/*
 * One task entry as public fields: type, texts, link, picture, id and remaining time.
 */
package com.talrera.bean;

public class ZpInfo {
    public int type;
    public String name;
    public String link;
    public String pic;
    public String id;
    public String lineOne;
    public String lineTwo;
    public String taskDesc;
    public long leftTime;
}
