/*
 * Serializable icon entry with String fields for frequency, images, prices, position, product id
 * and last time, plus showTimeOut and timeOutSec numbers. All fields are public and also have
 * getters and setters, so either path reads and writes the same value. toString prints every
 * field.
 */
package com.talrera.bean;

import java.io.Serializable;

public class HomeTimeOutIconEntity implements Serializable{

    public String frequency;
    public String icon;
    public String images;
    public String originalPrice;
    public String position;
    /**
     * price and originalPrice are Strings, so comparing them numerically needs parsing first.
     */
    public String price;
    public String productId;
    public int showTimeOut;
    /**
     * timeOutSec is a long while lastTime is a String; each is printed as stored.
     */
    public long timeOutSec;
    public String lastTime;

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
        // Each String field is quoted, for example price "9" prints as price='9', and a null
        // prints as 'null' inside quotes. showTimeOut and timeOutSec print bare.
        return "HomeTimeOutIconEntity{" + "frequency='" + frequency + '\'' + ", icon='" + icon + '\'' + ", images='" + images + '\'' + ", originalPrice='" + originalPrice + '\'' + ", position='" + position + '\'' + ", price='" + price + '\'' + ", productId='" + productId + '\'' + ", showTimeOut=" + showTimeOut + ", timeOutSec=" + timeOutSec + ", lastTime='" + lastTime + '\'' + '}';
    }
}
