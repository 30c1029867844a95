/*
 * Holds a list of avatar pendant entries, each with an expiry time, a status, display text and two
 * flags.
 */
package com.talrera.bean.other;

import java.util.List;

public class AvatarPendantInfo {

    public List<AvatarPendantInnerInfo> list;

    /**
     * Not static, so creating one with new needs an enclosing AvatarPendantInfo instance.
     */
    public class AvatarPendantInnerInfo {

        public String pendantRecordId;
        public long expireTime;
        public int status;
        public String icon;
        public String remark;
        public String name;
        public boolean selected;
        public boolean hasNew;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
