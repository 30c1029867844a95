/*
 * Holds a chip total and a list of user tasks. Each task has a chip count, text, link, status,
 * type and two counters. All fields are private and reached only through getter and setter pairs,
 * each of which reads or assigns one field.
 */
package com.talrera.bean.card;

import java.util.List;

public class CardTaskListInfo {

    /**
     * A long, unlike the int counters in each task row.
     */
    private long chipAmount;

    /**
     * Null until setUserTaskList runs; the getter returns the stored list itself, so callers that
     * change it change this object's list.
     */
    private List<UserTaskList> userTaskList;

    public long getChipAmount() {
        return this.chipAmount;
    }

    public void setChipAmount(long chipAmount) {
        this.chipAmount = chipAmount;
    }

    public List<UserTaskList> getUserTaskList() {
        return this.userTaskList;
    }

    public void setUserTaskList(List<UserTaskList> userTaskList) {
        this.userTaskList = userTaskList;
    }

    /**
     * One task row; its numbers are primitive ints, so absent values read as 0, while content and
     * linkUrl stay null.
     */
    public static class UserTaskList {
        private int chipNum;

        private String content;

        private int currentNum;

        private String linkUrl;

        private int status;

        private int taskType;

        private int totalNum;

        public int getChipNum() {
            return this.chipNum;
        }

        public void setChipNum(int chipNum) {
            this.chipNum = chipNum;
        }

        public String getContent() {
            return this.content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCurrentNum() {
            return this.currentNum;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public int getStatus() {
            return this.status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTaskType() {
            return this.taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getTotalNum() {
            return this.totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }
}
