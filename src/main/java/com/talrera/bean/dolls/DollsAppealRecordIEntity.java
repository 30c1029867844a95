/*
 * Serializable record of one appeal: reason, result, time, doll name and icon, merge data, room id
 * and status, each read and written through plain accessors. mergeCount and mergeId are Integer
 * objects and can be null, while status and dealTime default to 0.
 */
package com.talrera.bean.dolls;

import java.io.Serializable;

public class DollsAppealRecordIEntity implements Serializable {

    private String appealReason;
    private String dealResult;
    /**
     * Stored as a long with no unit conversion here; 0 when never set.
     */
    private long dealTime;
    private String dollName;
    private String icon;
    /**
     * Boxed Integer rather than int, so getMergeCount may return null, and unboxing that into an
     * int throws NullPointerException.
     */
    private Integer mergeCount;
    private Integer mergeId;
    private String roomId;
    /**
     * Plain int code with no constants or checks here; 0 when never set.
     */
    private int status;

    public String getAppealReason() {
        return appealReason;
    }

    public String getDealResult() {
        return dealResult;
    }

    public long getDealTime() {
        return dealTime;
    }

    public String getDollName() {
        return dollName;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getMergeCount() {
        return mergeCount;
    }

    public Integer getMergeId() {
        return mergeId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setAppealReason(String appealReason) {
        this.appealReason = appealReason;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public void setDollName(String dollName) {
        this.dollName = dollName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMergeCount(Integer mergeCount) {
        this.mergeCount = mergeCount;
    }

    public void setMergeId(Integer mergeId) {
        this.mergeId = mergeId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
