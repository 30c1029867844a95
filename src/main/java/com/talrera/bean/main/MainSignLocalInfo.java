/*
 * Holds a day number, its date text and four front and back images.
 */
package com.talrera.bean.main;

public class MainSignLocalInfo {
    public int day;
    public String bigFrontPic;
    public String bigBackPic;
    public String smallFrontPic;
    public String smallBackPic;
    public String date;
}
