/*
 * Holds one exchange setting id and its list of exchange plans. Each Bean describes one plan's
 * doll icon, name and id, plan id, image index, extra text, plan type and a selected flag. Most
 * Bean fields sit behind accessors, while planType, settingId and selected are public.
 */
package com.talrera.bean.other;

import java.util.List;

public class ExchangePlan {

    private int settingId; // 配置id
    /**
     * Null until setPlans runs; getPlans hands back this same list.
     */
    private List<Bean> plans;

    public List<Bean> getPlans() {
        return plans;
    }

    public int getSettingId() {
        return settingId;
    }

    public void setPlans(List<Bean> plans) {
        this.plans = plans;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public static class Bean {
        private String excDollIcon;
        private String excDollName;
        private String excDollId; // 娃娃id
        private int planId; // 配置id

        private int imgShowIndex;

        private String extraComStr; // 其他组合文案
        /**
         * A String, so compare with equals, for example "1".equals(planType), not with ==.
         */
        public String planType;//1-普通，2-赏袋
        /**
         * A separate field from the outer settingId; nothing in this class copies one into the
         * other, so a caller needing both must set each.
         */
        public int settingId;
        /**
         * Public and also reached through isSelected and setSelected; both paths touch the same
         * field.
         */
        public boolean selected;

        public String getExcDollIcon() {
            return excDollIcon;
        }

        public String getExcDollId() {
            return excDollId;
        }

        public String getExcDollName() {
            return excDollName;
        }

        public String getExtraComStr() {
            return extraComStr;
        }

        public int getImgShowIndex() {
            return imgShowIndex;
        }

        public int getPlanId() {
            return planId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setExcDollIcon(String excDollIcon) {
            this.excDollIcon = excDollIcon;
        }

        public void setExcDollId(String excDollId) {
            this.excDollId = excDollId;
        }

        public void setExcDollName(String excDollName) {
            this.excDollName = excDollName;
        }

        public void setExtraComStr(String extraComStr) {
            this.extraComStr = extraComStr;
        }

        public void setImgShowIndex(int imgShowIndex) {
            this.imgShowIndex = imgShowIndex;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
