/*
 * Holds a list of avatar pendant entries, each with expiry, display data, status and a selected
 * flag behind an accessor pair.
 */
package com.talrera.bean;

import java.util.List;

/**
 * 头像挂件
 *
 */
public class AvatarPendantInfo {
    public List<AvatarPendantInnerInfo> pendantList;


    /**
     * This is a non-static inner class, so constructing it in Java needs an enclosing
     * AvatarPendantInfo instance.
     */
    public class AvatarPendantInnerInfo {
        public long expireTime;
        public String icon;
        public String name;
        public int status;
        public String remark;
        public boolean selected;
        public boolean hasNew;  // 是否新获得的
        public String pendantRecordId;

        public AvatarPendantInnerInfo() {

        }

        /**
         * The accessor and the public field read the same value.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


}
