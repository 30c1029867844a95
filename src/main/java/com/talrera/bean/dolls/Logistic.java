package com.talrera.bean.dolls;

import java.util.List;

/**
 * The tracking steps of a shipment, newest first.
 */
public class Logistic {
    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    /**
     * One step: where the parcel was (acceptStation) and when (acceptTime, as the carrier writes
     * it).
     */
    public static class Bean {
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
