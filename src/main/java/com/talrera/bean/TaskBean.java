/*
 * Models a task list response: a code, a msg and a list of task entries, each of which can carry a
 * list of award parts. getAwardDescribe builds an entry's award text by copying each part's fields
 * into the entry's own award fields, formatting them with getDescirbe, joining the results with
 * "+" and prefixing 赠. getStateDescribe and getStateColor map status 1, 2 or 3 to a label and a
 * hex color.
 */
package com.talrera.bean;

import android.text.TextUtils;

import java.util.List;

public class TaskBean {

    public int code;
    public String msg;
    public List<Data> data;

    /**
     * One award part. getAwardDescribe copies its award_coin, award_type, vip_time,
     * condition_type, name and condition into the enclosing entry before formatting.
     */
    public static class DailyTask {
        public String award_id;
        public String award_type;
        public String condition_type;
        public String name;
        public String condition;
        public int vip_time;
        public int award_coin;

    }

    public static class Data {

        public int award_coin;
        public String award_id;
        public String award_type;
        public String condition_type;
        public String name;

        /**
         * Both start as "0" rather than null, so an instance built with new shows zero progress
         * until these fields are overwritten.
         */
        public String current = "0";
        public String target = "0";
        public String id;
        public String daily_task_type;

        public String condition;

        public int status;//任务状态 1 领取 2进行中 3已领取
        public int task_type;
        public String link_url;//跳转标识符
        public String wx_name;//公众号名
        public String wx_image;//公众号二维码
        public int vip_time;//vip时长

        public String task_name;
        public List<DailyTask> task_award;
        public String icon;

        public int sub_type;//子任务类型
        public boolean isShowHead;
        public int task_list_id;
        public String codeId;
        public int username;

        public int localTaskType;

        /**
         * Each pass of the loop overwrites the entry's own award fields with the current part, so
         * after a call with a non-empty task_award these fields hold the last part's values.
         * Example: a coin part with award_coin 10 followed by a vip part with vip_time 86400 gives
         * 赠10乐币+1天会员. When task_award is null or empty, the entry's own fields are formatted
         * instead.
         */
        public String getAwardDescribe() {
            String endDescirbe = "";
            if (task_award != null && !task_award.isEmpty()) {
                for (int i = 0; i < task_award.size(); i++) {
                    TaskBean.DailyTask dailyTask = task_award.get(i);
                    award_coin = dailyTask.award_coin;
                    award_type = dailyTask.award_type;
                    vip_time = dailyTask.vip_time;
                    condition_type = dailyTask.condition_type;

                    name = dailyTask.name;

                    condition = dailyTask.condition;

                    // Only the last part gets no trailing "+", so parts are joined with "+" and
                    // none is left dangling at the end.
                    if (i == task_award.size() - 1) {
                        endDescirbe = endDescirbe + getDescirbe();
                    } else {
                        endDescirbe = endDescirbe + getDescirbe() + "+";
                    }

                }
                return "赠" + endDescirbe;
            } else {
                return "赠" + getDescirbe();
            }

        }

        /**
         * The text is chosen by comparing award_type with TextUtils.equals, which matches null
         * only to null, so a null or unlisted award_type returns an empty string.
         */
        public String getDescirbe() {
            String tv_goal = "";
            if (TextUtils.equals(award_type, "vip")) {
                // Integer division by 60, 60 and 24 truncates: 86400 gives 1, 172799 still gives
                // 1, and any value under 86400 gives 0.
                tv_goal = vip_time / 60 / 60 / 24 + "天会员";
            } else if (TextUtils.equals(award_type, "doll")) {
                tv_goal = name + award_coin + "个";
            } else if (TextUtils.equals(award_type, "coin")) {
                tv_goal = award_coin + "乐币";
            } else if (TextUtils.equals(award_type, "charge")) {
                tv_goal = "优惠券" + award_coin + "张";
            } else if (TextUtils.equals(award_type, "express")) {
                tv_goal = "包邮券" + award_coin + "张";
            } else if (TextUtils.equals(award_type, "silver_coin")) {
                tv_goal = award_coin + "银币";
            } else if (TextUtils.equals(award_type, "mall_coupon")) {
                // tv_goal is still empty at this point, so the result is 商城优惠券 alone, with no
                // count.
                tv_goal = tv_goal + "商城优惠券";
            } else if (TextUtils.equals(award_type, "revive")) {
                // A revive award whose condition_type is neither coin nor doll falls through both
                // branches and returns an empty string.
                if (TextUtils.equals(condition_type, "coin")) {
                    tv_goal = condition + "乐币以下畅玩卡" + award_coin + "张";
                } else if (TextUtils.equals(condition_type, "doll")) {
                    tv_goal = name + "专用畅玩卡" + award_coin + "张";
                }
            }
            return tv_goal;
        }


        /**
         * Any status other than 1, 2 or 3, including the default 0, returns an empty string.
         */
        public String getStateDescribe() {
            String str = "";
            if (status == 1) {
                str = "领取";
            } else if (status == 2) {
                str = "去完成";
            } else if (status == 3) {
                str = "已领取";
            }
            return str;
        }

        /**
         * Uses the same status mapping as getStateDescribe, so an unlisted status returns an empty
         * string rather than a color.
         */
        public String getStateColor() {
            String str = "";
            if (status == 1) {
                str = "#55E41D";
            } else if (status == 2) {
                str = "#FFBB4A";
            } else if (status == 3) {
                str = "#CCCCCC";
            }
            return str;
        }

    }
}
