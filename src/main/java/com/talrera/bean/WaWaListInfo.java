/*
 * Carries one room entry: room and machine ids, item price, name and image, status, audience,
 * stream ids, anchor details and theme. Some fields are private behind getters and setters, while
 * others are public and read directly. price and audience start as "0", and dollName, dollImage
 * and orderd start as empty strings, so their getters return non-null values until null is stored.
 * The class is Serializable and Cloneable, and clone gives a shallow copy in which strings and the
 * RoomThemeInfo reference are shared with the original.
 */
package com.talrera.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.talrera.bean.wawajiLive.RoomThemeInfo;

import java.io.Serializable;

public class WaWaListInfo implements Serializable, Cloneable {
    private String price = "0";
    private String dollName = "";
    private String dollImage = "";
    private String orderd = "";

    private String roomId;
    private String cover;
    public String machineId;
    private int status;
    /**
     * Separate from the public doll_id field below; setDollId does not change doll_id.
     */
    private int dollId;

    private String audience = "0";
    private boolean isStart;
    private String sid1;
    private String sid2;
    private String game_sid;
    private int is_hd;

    public long startTime; // 开始时间戳
    public String flow;
    public int catchType;
    public int reserveFull;
    public int coinType;
    public String sceneId;
    public String machineType;

    public String id;
    public String roomName;
    /**
     * Gson fills this field from either the "roomImg" or the "roomImage" key and writes it back
     * out as "roomImg".
     */
    @SerializedName(value = "roomImg", alternate = "roomImage")
    public String roomImg;
    public int isLiveShow;
    public int doll_id;
    public int subscribeStatus;

    public String anchorImage;

    public String anchorName;
    public String anchorId;

    public String audienceNum;
    public String dollDescImages;
    public int roomFirstCatchShareAwardNumber;
    public RoomThemeInfo roomThemeInfo;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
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

    public String getGame_sid() {
        return game_sid;
    }

    public void setGame_sid(String game_sid) {
        this.game_sid = game_sid;
    }

    public int getIs_hd() {
        return is_hd;
    }

    public void setIs_hd(int is_hd) {
        this.is_hd = is_hd;
    }

    public int getCatchType() {
        return catchType;
    }

    public void setCatchType(int catchType) {
        this.catchType = catchType;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only for status 0; since status defaults to 0, a new instance counts as an advance
     * notice until setStatus stores another value.
     */
    public boolean isAdvanceNotice() {
        return status == 0;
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

    public int getDollId() {
        return dollId;
    }

    public void setDollId(int dollId) {
        this.dollId = dollId;
    }

    /**
     * Object.clone copies each field by reference, so the copy and the original share
     * roomThemeInfo; a copy that must change theme data needs its own RoomThemeInfo.
     */
    @Nullable
    @Override
    public WaWaListInfo clone() throws CloneNotSupportedException {
        return (WaWaListInfo) super.clone();
    }
}
