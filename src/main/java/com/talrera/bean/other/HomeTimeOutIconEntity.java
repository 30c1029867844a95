/*
 * Carries display and pricing data for a timed icon entry: images, prices, product id, position
 * and countdown values. It implements Serializable so it can be written with Java serialization.
 * Most fields are public and are also wrapped by getters and setters.
 */
package com.talrera.bean.other;

import java.io.Serializable;

public class HomeTimeOutIconEntity implements Serializable {
    public String frequency;
    public String icon;
    public String images;
    /**
     * Prices are kept as strings exactly as received, so any arithmetic or comparison needs
     * parsing by the caller.
     */
    public String originalPrice;
    public String position;
    public String price;
    public String productId;
    /**
     * showTimeOut is an int and timeOutSec a long; both default to 0 when not filled.
     */
    public int showTimeOut;
    public long timeOutSec;
    public String lastTime;
    /**
     * From here down the fields have no accessors and are read and written directly.
     */
    public String aliImage;
    public String huaWeiImage;

    public int zfbAward;
    public String smallImageWeiXin;
    public String smallImageAli;

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getShowTimeOut() {
        return showTimeOut;
    }

    public void setShowTimeOut(int showTimeOut) {
        this.showTimeOut = showTimeOut;
    }

    public long getTimeOutSec() {
        return timeOutSec;
    }

    public void setTimeOutSec(long timeOutSec) {
        this.timeOutSec = timeOutSec;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String toString() {
        // Lists only the fields from frequency through lastTime, so aliImage, huaWeiImage,
        // zfbAward and both small image fields never appear in this output.
        return "HomeTimeOutIconEntity{" +
                "frequency='" + frequency + '\'' +
                ", icon='" + icon + '\'' +
                ", images='" + images + '\'' +
                ", originalPrice='" + originalPrice + '\'' +
                ", position='" + position + '\'' +
                ", price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", showTimeOut=" + showTimeOut +
                ", timeOutSec=" + timeOutSec +
                ", lastTime='" + lastTime + '\'' +
                '}';
    }
}
