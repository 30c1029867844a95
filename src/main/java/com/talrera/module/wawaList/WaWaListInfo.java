/*
 * Serializable bean for one doll-machine room in a list, read and written through getters and
 * setters. Price and audience default to "0", and name, image and type default to empty strings.
 * The ids other than dollId, the three session strings and cover start as null, and dollId and
 * status start at 0.
 */
package com.talrera.module.wawaList;

import java.io.Serializable;

public class WaWaListInfo implements Serializable {
    private boolean isStart;//娃娃状态 true开始  false 暂停
    /**
     * Public, unlike the other fields, so code can change it directly without going through
     * setMachineId.
     */
    public String machineId;//机器id
    private String roomId;//房间id
    private int dollId;//玩具id
    /**
     * Kept as text, so any arithmetic on the price must parse it first.
     */
    private String price = "0";//价格
    private String dollName = "";//玩具名字
    private String dollImage = "";//玩具图片
    private String game_sid;
    private String sid1;
    private String sid2;
    private int status;//玩娃娃的状态 1.正常状态（在线）2.游戏中3.返回状态（页面)
    private String orderd = "";//玩偶类型
    /**
     * Viewer count held as a string, not a number.
     */
    private String audience = "0";//当前娃娃机围观人数
    private String cover;//封面

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Getter is isStart and setter is setStart, so JavaBeans-based tools see a boolean property
     * named "start", not "isStart".
     */
    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getDollId() {
        return dollId;
    }

    public void setDollId(int dollId) {
        this.dollId = dollId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDollName() {
        return dollName;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public String getDollImage() {
        return dollImage;
    }

    public void setDollImage(String dollImage) {
        this.dollImage = dollImage;
    }

    public String getSid1() {
        return sid1;
    }

    public void setSid1(String sid1) {
        this.sid1 = sid1;
    }

    public String getSid2() {
        return sid2;
    }

    public void setSid2(String sid2) {
        this.sid2 = sid2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderd() {
        return orderd;
    }

    public void setOrderd(String orderd) {
        this.orderd = orderd;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    /**
     * Accessor names keep the underscore from the field, which gives the property name game_sid.
     */
    public String getGame_sid() {
        return game_sid;
    }

    public void setGame_sid(String game_sid) {
        this.game_sid = game_sid;
    }
}
