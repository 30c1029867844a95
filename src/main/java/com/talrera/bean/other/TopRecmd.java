package com.talrera.bean.other;

public class TopRecmd {//顶部活动样式
    public int id;
    public String picture;
    public String url;
    /**
     * position is a plain int, so it starts at 0 unless set.
     */
    public int position;
    //picture : 图片地址
    //url : 跳转的URL
}
