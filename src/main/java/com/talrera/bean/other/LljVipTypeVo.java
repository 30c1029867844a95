/*
 * Describes one VIP product option: product and VIP ids, original and current price, discount,
 * expiry values, level, the perk list and a default pay type. NewVipInfo groups these into its
 * vipList.
 */
package com.talrera.bean.other;

import java.util.List;

public class LljVipTypeVo {

    private String productId;
    /**
     * Boxed Doubles may be null; unboxing a null from getOriginal_price or getNow_price into a
     * double throws NullPointerException.
     */
    private Double originalPrice;
    private Double nowPrice;
    private String vipId;
    private List<VipPowerVo> powers;
    /**
     * A primitive int, so a missing value reads as 0, while expireTime and level read as null.
     */
    private int discount;
    private Integer expireTime;
    private long userVipExpireTime;
    private Integer level;
    public int defaultPayType;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public Integer getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * JavaBeans-style introspection sees a property named now_price here, while field-based
     * mapping sees nowPrice.
     */
    public Double getNow_price() {
        return nowPrice;
    }

    public void setNow_price(Double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public Double getOriginal_price() {
        return originalPrice;
    }

    public void setOriginal_price(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<VipPowerVo> getPowers() {
        return powers;
    }

    public void setPowers(List<VipPowerVo> powers) {
        this.powers = powers;
    }

    public String getProductId() {

        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public long getUserVipExpireTime() {
        return userVipExpireTime;
    }

    public void setUserVipExpireTime(long userVipExpireTime) {
        this.userVipExpireTime = userVipExpireTime;
    }
}
