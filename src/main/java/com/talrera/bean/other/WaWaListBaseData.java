/*
 * Holds a list of room entries with the doll they share; more is private with no accessor here,
 * and DollInfo keeps price and amount as strings.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class WaWaListBaseData {
    public List<WaWaListInfo> rooms;
    public DollInfo doll;
    private boolean more;
    public static class DollInfo implements Serializable {
        public String price;
        public String dollId;
        public String icon;
        public String amount;
        public String name;
        public int coinType;
        public int vipPrice;
        public int catchType;
        public int shareNumber;
    }
}
