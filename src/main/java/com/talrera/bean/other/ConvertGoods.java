/*
 * Holds the ids for one doll conversion: doll and order ids as strings, plan and setting ids as
 * ints.
 */
package com.talrera.bean.other;

public class ConvertGoods {
    private String doll_id;
    private String order_id;
    /**
     * Unset int ids read as 0, while unset string ids read as null.
     */
    private int plan_id;
    private int setting_id;

    public String getDoll_id() {
        return doll_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getSetting_id() {
        return setting_id;
    }

    public void setDoll_id(String doll_id) {
        this.doll_id = doll_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setSetting_id(int setting_id) {
        this.setting_id = setting_id;
    }
}
