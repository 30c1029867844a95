package com.talrera.bean;

public class TaskYIngliuBean {
    public String jumpSource;
}
