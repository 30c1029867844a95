/*
 * Adds a reservation payload to BaseBean; data holds whether a reservation exists and a count,
 * both stored as text.
 */
package com.talrera.bean.main;

import com.talrera.bean.other.BaseBean;

public class ReserveBaseInfo extends BaseBean {

    /**
     * data : {"isReserve":"true","count":"3"}
     */

    private ReserveInfo data;

    /**
     * Returns null unless data has been assigned.
     */
    public ReserveInfo getData() {
        return data;
    }

    public void setData(ReserveInfo data) {
        this.data = data;
    }

    public static class ReserveInfo {
        /**
         * isReserve : true
         * count : 3
         */

        private String isReserve;
        private String count;

        /**
         * Returns the flag as a String such as "true", not as a boolean; count likewise holds its
         * digits as text.
         */
        public String getIsReserve() {
            return isReserve;
        }

        public void setIsReserve(String isReserve) {
            this.isReserve = isReserve;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
