package com.talrera.bean.other;

/**
 * Invite share data: invite count, doll count and the URL to share.
 */
public class RecruitShare {
    public int studentsNumber;
    public int dollNumber;
    public String shareUrl;

    /*
    studentsNumber : 邀请人数
    shareUrl: 分享的URL
    */
}
