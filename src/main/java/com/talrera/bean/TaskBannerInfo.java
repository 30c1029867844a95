package com.talrera.bean;

/**
 * Unset fields stay null.
 */
public class TaskBannerInfo {
    public String desc;
    public String url;
    public String fileId;
}
