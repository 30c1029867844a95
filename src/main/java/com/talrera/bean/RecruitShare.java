/*
 * Holds two int counts, dollNumber and studentsNumber, and a shareUrl string as public fields.
 */
package com.talrera.bean;

/**
 * 招募分享实体
 */
public class RecruitShare {

    public int dollNumber;
    public int studentsNumber;
    public String shareUrl;
}
