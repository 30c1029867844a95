/*
 * Holds a task-list response with a code, a message and a list of task entries. Each entry turns
 * its award type and status into display text and a colour.
 */
package com.talrera.module.task;

import java.util.List;

public class TaskBean {
    public int code;
    public String msg;
    public List<Data> data;

    public static class Data {
        public String icon;
        public Object award_id;
        public int task_type;
        public String task_name;
        public String target;
        public String link_url;
        public String current;
        public boolean isShowHead;
        public int status;//1领取 2去完成 3已领取
        public String award_type;//coin  charge  vip  express
        public int award_coin;
        public int vip_time;
        public int task_list_id;
        public int username;
        public String id;



        /**
         * Requires a non-null award_type, since equals is called on it. A vip award returns early
         * and ignores award_coin. Every other type gives "赠" + award_coin + a suffix, and an
         * unknown type gets no suffix. For example, coin with award_coin 50 gives "赠50乐币".
         */
        public String getAwardDescribe() {

            String target = "";
            if (award_type.equals("coin"))
                target = "乐币";
            else if (award_type.equals("vip")) {
                int day = 0;
                try {
                    // Converts seconds to whole days with truncating integer division. For
                    // example, 172800 gives 2 and 100000 gives 1.
                    day = vip_time / 60 / 60 / 24;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                target = "赠" + day + "天会员";
                return target;
            }
            else if (award_type.equals("charge"))
                target = "优惠券";
            else if (award_type.equals("express"))
                target = "包邮券";

            return "赠" + award_coin + target;


        }

        /**
         * Any status other than 1, 2 or 3 gives an empty string.
         */
        public String getStateDescribe() {
            String state = "";
            if (status == 1)
                state = "领取";
            else if (status == 2)
                state = "去完成";
            else if (status == 3)
                state = "已领取";

            return state;
        }

        /**
         * Returns a hex colour string for the same three states as getStateDescribe, and an empty
         * string for any other status.
         */
        public String getStateColor() {
            String state = "";
            if (status == 1)
                state = "#55E41D";
            else if (status == 2)
                state = "#FFBB4A";
            else if (status == 3)
                state = "#CCCCCC";

            return state;
        }


    }
}
