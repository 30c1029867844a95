/*
 * Exchange plan list tied to one settingId. Each Bean offers a doll to exchange, with its icon,
 * name, extra text, an image index and a planId. Bean also has its own public settingId, and a
 * selected flag read through isSelected and written through setSelected.
 */
package com.talrera.bean;

import java.util.List;

public class ExchangePlan {
    private int settingId;
    /**
     * Null until setPlans runs; getPlans hands out this same list reference, so edits through it
     * change this object.
     */
    private List<Bean> plans;

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public List<Bean> getPlans() {
        return plans;
    }

    public void setPlans(List<Bean> plans) {
        this.plans = plans;
    }

    /**
     * Static nested, so a Bean can be built without an ExchangePlan instance.
     */
    public static class Bean {

        private String excDollIcon;
        private String excDollId;
        private String excDollName;
        private String extraComStr;
        /**
         * Stored as an int with no range check here; callers that index with it must bound it
         * themselves.
         */
        private int imgShowIndex;
        private int planId;
        /**
         * Public and separate from the outer settingId; nothing here copies one into the other.
         */
        public int settingId;
        /**
         * Public and also reachable through isSelected and setSelected; both paths reach the same
         * value.
         */
        public boolean selected;

        public String getExcDollIcon() {
            return excDollIcon;
        }

        public void setExcDollIcon(String excDollIcon) {
            this.excDollIcon = excDollIcon;
        }

        public String getExcDollId() {
            return excDollId;
        }

        public void setExcDollId(String excDollId) {
            this.excDollId = excDollId;
        }

        public String getExcDollName() {
            return excDollName;
        }

        public void setExcDollName(String excDollName) {
            this.excDollName = excDollName;
        }

        public String getExtraComStr() {
            return extraComStr;
        }

        public void setExtraComStr(String extraComStr) {
            this.extraComStr = extraComStr;
        }

        public int getImgShowIndex() {
            return imgShowIndex;
        }

        public void setImgShowIndex(int imgShowIndex) {
            this.imgShowIndex = imgShowIndex;
        }

        public int getPlanId() {
            return planId;
        }

        public void setPlanId(int planId) {
            this.planId = planId;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
