/*
 * VIP plan entry with a product id, original and current price, a vip id, an expiry, a level, a
 * discount, a list of powers and the user's own VIP expiry time. The price accessors are named
 * getOriginal_price, setOriginal_price, getNow_price and setNow_price, unlike the camel-case
 * fields they read and write.
 */
package com.talrera.bean;

import java.util.List;

public class LljVipTypeVo {

    private String productId;//商品id
    private Double originalPrice;//原价
    private Double nowPrice;//现价
    private String vipId;
    /**
     * Boxed Integer, so it may be null; the getter returns it boxed, and unboxing a null throws.
     */
    private Integer expireTime;//用户可享受美图的时间
    private List<VipPowerVo > powers;//享受特权活动
    private Integer level;//vip等级
    /**
     * Primitive int, 0 until setDiscount runs.
     */
    private int discount;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public Integer getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Integer expireTime) {
        this.expireTime = expireTime;
    }

    public List<VipPowerVo> getPowers() {
        return powers;
    }

    public void setPowers(List<VipPowerVo> powers) {
        this.powers = powers;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    /**
     * Reads originalPrice even though the accessor name uses original_price.
     */
    public Double getOriginal_price() {
        return originalPrice;
    }

    public void setOriginal_price(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getNow_price() {
        return nowPrice;
    }

    public void setNow_price(Double nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    /**
     * Primitive long, 0 until setUserVipExpireTime runs; it is kept apart from the boxed
     * expireTime above.
     */
    private long userVipExpireTime;

    public long getUserVipExpireTime() {
        return userVipExpireTime;
    }

    public void setUserVipExpireTime(long userVipExpireTime) {
        this.userVipExpireTime = userVipExpireTime;
    }
}
