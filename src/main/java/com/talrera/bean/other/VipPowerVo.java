/*
 * Describes one VIP power for display, with its icon, names, boxed type codes and a list of
 * coupons. When no list is set, getCoupons creates and stores an empty one on first read. Callers
 * can therefore add to the returned list, and the added items stay on this object.
 */
package com.talrera.bean.other;

import java.util.ArrayList;
import java.util.List;

public class VipPowerVo {

    private Integer id;
    private String icon;
    private String name;
    private String subName;
    private Integer powerType;
    private Integer couponType;
    private List<VipPowerCouponVo> coupons;
    private String pendantIcon;

    public VipPowerVo() {

    }

    /**
     * After setCoupons(null), the next call replaces the null with a new empty list.
     */
    public List<VipPowerCouponVo> getCoupons() {
        if (coupons == null) {
            coupons = new ArrayList<>();
        }
        return coupons;
    }

    /**
     * Leaves coupons and pendantIcon null. id and the two type codes are boxed, so null arguments
     * are kept and fail only when unboxed.
     */
    public VipPowerVo(Integer id, String icon, String name, String subName, Integer powerType, Integer couponType) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.subName = subName;
        this.powerType = powerType;
        this.couponType = couponType;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPendantIcon() {
        return pendantIcon;
    }

    public Integer getPowerType() {
        return powerType;
    }

    public String getSubName() {
        return subName;
    }

    public void setCouponType(Integer couponType) {
        this.couponType = couponType;
    }

    public void setCoupons(List<VipPowerCouponVo> coupons) {
        this.coupons = coupons;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPendantIcon(String pendantIcon) {
        this.pendantIcon = pendantIcon;
    }

    public void setPowerType(Integer powerType) {
        this.powerType = powerType;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }
}
