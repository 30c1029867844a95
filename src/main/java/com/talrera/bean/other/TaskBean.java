/*
 * Models a task list response and turns each task's award and status into display text.
 * getAwardDescribe either describes the task's own award fields or, when task_award has entries,
 * copies each entry into those same fields and calls getDescirbe once per entry, joining the parts
 * with "+". getDescirbe therefore depends on the instance fields at the moment of the call. After
 * getAwardDescribe returns, those fields hold the values of the last award entry.
 */
package com.talrera.bean.other;

import android.text.TextUtils;

import java.util.List;

public class TaskBean {

    public int code;
    public String msg;
    public List<TaskBean.Data> data;


    public static class Data {
        public String id;
        public String daily_task_type;
        /**
         * current and target are strings that default to "0" rather than null.
         */
        public String current = "0";
        public String target = "0";
        public String condition_type;
        public int award_coin;
        public String award_id;
        public int status;
        public String name, wx_name, wx_image;
        public String task_name;
        public String icon;
        public String condition;
        public String award_type;
        public String link_url;

        /**
         * Example: two entries, coin with award_coin 5 and vip with vip_time 259200, give
         * "赠5乐币+3天会员". When task_award is null or empty, the prefix goes before the single
         * description built from the current fields.
         */
        public String getAwardDescribe() {
            String result = "";
            if (this.task_award == null || this.task_award.isEmpty()) {
                result = "赠" + getDescirbe();
            } else {
                for (int i = 0; i < task_award.size(); i++) {

                    DailyTask daily = task_award.get(i);
                    // These assignments overwrite this task's own fields, because getDescirbe
                    // reads fields rather than parameters.
                    award_coin = daily.award_coin;
                    award_type = daily.award_type;
                    vip_time = daily.vip_time;
                    condition_type = daily.condition_type;
                    name = daily.name;
                    condition = daily.condition;
                    if (i == task_award.size() - 1) {
                        result += getDescirbe();
                    } else {
                        result += getDescirbe() + "+";
                    }
                }
                result = "赠" + result;
            }
            return result;
        }

        /**
         * An unknown or null award_type gives an empty string, as does revive with a
         * condition_type other than coin or doll.
         */
        public String getDescirbe() {
            String result = "";
            if (TextUtils.equals(award_type, "vip")) {
                // Dividing by 60, 60 and 24 in integer arithmetic truncates, so 259200 gives 3 and
                // 86399 gives 0.
                result = (vip_time / 60 / 60 / 24) + "天会员";
            } else if (TextUtils.equals(award_type, "doll")) {
                result = this.name + award_coin + "个";
            } else if (TextUtils.equals(award_type, "coin")) {
                result = award_coin + "乐币";
            } else if (TextUtils.equals(award_type, "charge")) {
                result = "优惠券" + award_coin + "张";
            } else if (TextUtils.equals(award_type, "express")) {
                result = "包邮券" + award_coin + "张";
            } else if (TextUtils.equals(award_type, "silver_coin")) {
                result = award_coin + "银币";
            } else if (TextUtils.equals(award_type, "mall_coupon")) {
                result = "" + "商城优惠券";
            } else if (TextUtils.equals(award_type, "revive")) {
                if (TextUtils.equals(condition_type, "coin")) {
                    result=condition+"乐币以下畅玩卡" + award_coin + "张";
                } else if (TextUtils.equals(condition_type, "doll")) {
                    result = name + "专用畅玩卡" + award_coin + "张";
                }
            }
            return result;
        }

        /**
         * Status values other than 0, 1 and 3 give an empty string; 2 gets no label here, although
         * getStateColor gives it a color.
         */
        public String getStateDescribe() {
            String result = "";
            if (status == 1) {
                result = "领取";
            } else if (status == 0) {
                result = "去完成";
            } else if (status == 3) {
                result = "已领取";
            }
            return result;
        }

        /**
         * Status 0, and any value other than 1, 2 or 3, gives an empty string rather than a color
         * code.
         */
        public String getStateColor() {
            String color = "";
            if (status == 1) {
                color = "#55E41D";
            } else if (status == 2) {
                color = "#FFBB4A";
            } else if (status == 3) {
                color = "#CCCCCC";
            }

            return color;
        }

        public boolean isShowHead;
        public int task_list_id;
        public int sub_type;
        public int task_type;
        public String codeId;
        public int localTaskType;
        public int username;
        public int vip_time;
        public List<DailyTask> task_award;
    }

    public static class DailyTask {
        public int award_coin;
        public String award_id;
        public String award_type;
        public int vip_time;
        public String condition_type;
        public String name;
        public String condition;
    }
}
