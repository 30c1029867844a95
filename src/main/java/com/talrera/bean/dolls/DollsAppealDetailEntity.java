package com.talrera.bean.dolls;

/**
 * One step of an appeal: when it happened (appealTime, epoch seconds) and its status. icon,
 * dollName and showStatus are copied in from the appeal record.
 */
public class DollsAppealDetailEntity {
    public long appealTime;
    public int appealStatus;
    public String icon;
    public String dollName;
    public boolean showStatus;
}
