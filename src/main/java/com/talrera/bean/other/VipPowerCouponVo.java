/*
 * Adds an icon string and a boxed Integer count to CouponType; num stays null until set, so
 * unboxing it unset throws NullPointerException.
 */
package com.talrera.bean.other;

public class VipPowerCouponVo extends CouponType {

    private String icon;
    private Integer num;

    public String getIcon() {
        return icon;
    }

    public Integer getNum() {
        return num;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
