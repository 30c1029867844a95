/*
 * Extends CouponType with an icon string and a boxed count that stays null until setNum is called.
 */
package com.talrera.bean;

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
