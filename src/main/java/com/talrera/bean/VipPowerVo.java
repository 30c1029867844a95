/*
 * Describes one VIP benefit: id, icon, name, short description, benefit type, coupon type, pendant
 * icon and a list of VipPowerCouponVo coupons. Values come in through setters or the six-argument
 * constructor. Every numeric field is a boxed Integer and stays null until it is set. The coupon
 * list is created lazily by getCoupons, so readers never get null from it, even after setCoupons
 * stores null.
 */
package com.talrera.bean;

import java.util.ArrayList;
import java.util.List;

public class VipPowerVo {

    private Integer couponType;

    /**
     * VIP权益ID
     */
    private Integer id;

    /**
     * VIP权益图标
     */
    private String icon;

    /**
     * VIP权益名称
     */
    private String name;

    /**
     * VIP权益短描述
     */
    private String subName;

    /**
     * VIP权益类型
     */
    private Integer powerType;

    private List<VipPowerCouponVo> coupons;


    /**
     * VIP挂件图标
     */
    private String pendantIcon;

    public Integer getCouponType() {
        return couponType;
    }

    /**
     * On a null list this creates an ArrayList and keeps it; every later call returns that same
     * stored list, so changes made to the returned list change this object.
     */
    public List<VipPowerCouponVo> getCoupons() {
        if (coupons == null) coupons = new ArrayList<>();
        return coupons;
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

    public VipPowerVo() {
    }

    /**
     * Leaves coupons and pendantIcon null; getCoupons still returns a list.
     */
    public VipPowerVo(Integer id, String icon, String name, String subName, Integer powerType, Integer couponType) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.subName = subName;
        this.powerType = powerType;
        this.couponType = couponType;
    }
}
