package com.talrera.bean;

public class TaskPop {
    public long beginTime;
    public long endTime;
    public int id;
    public String frequency;
    public String lastTime;
    public String img;
    public String url;
}
