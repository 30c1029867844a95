/*
 * Holds box images, an open flag, overall target and current counts, and a list of task entries
 * that each carry their own target and current counts.
 */
package com.talrera.bean.other;

import java.util.List;

public class TaskSuccessInfo {

    public String defaultImg;
    public String openImg;
    public List<UserAchievementTaskVo> taskList;
    public boolean openBox;
    public int targetCount;
    public int count;

    public static class UserAchievementTaskVo {

        public String taskName;
        public String taskIcon;
        public String desc;
        public int achieveType;
        public int targetCount;
        public int currentCount;
        public int award;
        public String linkUrl;//跳转URL
    }
}
