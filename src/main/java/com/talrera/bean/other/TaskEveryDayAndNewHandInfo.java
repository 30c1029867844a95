/*
 * Groups daily, weekly, growth and general task lists, a countdown value, a badge count and a box
 * list from one response. Each task can map its status to a label.
 */
package com.talrera.bean.other;

import java.util.List;

public class TaskEveryDayAndNewHandInfo {

    public List<TaskList> dailyTasks;//每日任务集合

    public List<TaskList> weeklyTasks;//每周任务集合

    public List<TaskList> growthTasks;//新手任务集合

    public List<TaskList> taskList;//任务列表

    public long leftTime;//本周任务倒计时

    public int badgeCount;

    public List<BoxList> boxList;//宝箱列表


    public static class TaskList {
        public int task_type;
        public int sub_type;
        public String daily_task_type;
        public String icon; //图片
        public String name; //任务名
        public String wx_image;
        public String wx_name;
        public String taskId;//任务id
        public String awardBadge;
        public String receiveRewardId;
        public String link; //跳转链接
        public String enumType; //任务类型
        public int status; //任务状态
        /**
         * Progress values are floats here, while TaskBean keeps current and target as strings.
         */
        public float current;
        public float target;
        public String rewardDesc;
        public int localTaskType;

        /**
         * Here status 2 maps to the third label, and any value outside 0 to 2 gives an empty
         * string.
         */
        public String getStateDescribe() {
            String result = "";
            if (status == 1) {
                result = "领取";
            } else if (status == 0) {
                result = "去完成";
            } else if (status == 2) {
                result = "已领取";
            }
            return result;
        }


    }

    public static class BoxList {
        public String id;
        public int status; //宝箱状态
        public int awardBadge;
    }
}
