/*
 * Describes one claw-machine room entry in a list, with room and machine ids, doll data, server
 * ids, audience, anchor and scheduling fields, read by Gson as the roomImg annotation shows.
 * Several string fields start as "0" or "", so their getters return non-null until a setter passes
 * null. clone is a shallow Object.clone copy, so the copy shares roomThemeInfo and every string
 * with the original. isAdvanceNotice reads status while isGaming reads restoreStatus, which are
 * two separate fields.
 */
package com.talrera.bean.other;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.talrera.bean.wawajiLive.RoomThemeInfo;

import java.io.Serializable;

/**
 * desc: 娃娃机列表信息
 */

public class WaWaListInfo implements Serializable, Cloneable {
    /**
     * id and roomId, like doll_id and dollId, are separate fields; getRoomId and getDollId return
     * only roomId and dollId.
     */
    public String id;
    public int doll_id;
    public String roomId;//娃娃机id
    public int dollId;//娃娃id
    private String price = "0";//币值
    private String dollName = "";//娃娃名字
    private String dollImage = "";//娃娃图片
    private String sid1;//服务器
    private String sid2;//服务器
    private String game_sid;
    /**
     * isAdvanceNotice treats 0 as the preview state.
     */
    private int status;//娃娃机状态 0预告 1空闲 2故障 3游戏中
    private String orderd = "";//等待抓取数量 多娃娃有
    private String audience = "0";//观看人数
    public String machineId;//娃娃机id
    public String machineType;
    private String cover;
    private int is_hd;//是否是高清娃娃机 0普清 1高清
    @Deprecated
    private boolean isStart;//是否在抓取中
    /**
     * 不能使用这个判断娃娃机状态 暂时没有逻辑定义
     */
    @Deprecated
    public int restoreStatus;

    public String audienceNum;//观看人数
    public String anchorId;//主播id
    public String anchorImage;//主播图片
    public String anchorName;//主播名字
    public String roomName;//娃娃机名字或者玩法名字

    public int isLiveShow;//是否开启
    public int reserveFull;//娃娃机列表 0：默认值 1：预约满员，不允许前往直播间抓取
    public RoomThemeInfo roomThemeInfo;
    public int roomFirstCatchShareAwardNumber;
    /**
     * 开始抓取时间
     */
    public long startTime;
    public long bajiLeftTime;
    public String flow;
    /**
     * 详情图片
     */
    public String dollDescImages;
    public String sceneId;
    public int subscribeStatus;//是否开始 1:开始 0: 未开始

    /**
     * 记录抓取类型   1扭蛋  2公仔
     */
    public int catchType;
    /**
     * @describe 币值类型  1:乐币 2:钻石  排序的时候使用
     */
    public int coinType;
    public String logFlow;

    public String orderId;
    public String icon;

    public int fromType;
    /**
     * 1:开始抓中
     */
    public boolean autoStart;
    // 抓中次数。
    public int tradingNum;
    /**
     * Read through getGuaranteedDisplayPosition, which turns null or empty into "".
     */
    public String guaranteedDisplayPosition;



    /**
     * Backed by the private totalTradingValue declared below, which starts at 0.
     */
    public int getTotalTradingValue() {
        return totalTradingValue;
    }

    public void setTotalTradingValue(int totalTradingValue) {
        this.totalTradingValue = totalTradingValue;
    }
    private int totalTradingValue;

    public String getGuaranteedDisplayPosition() {
        // TextUtils.isEmpty covers both null and the empty string, so callers always get a
        // non-null value.
        if (TextUtils.isEmpty(guaranteedDisplayPosition)) {
            return "";
        }
        return guaranteedDisplayPosition;
    }

    public void setGuaranteedDisplayPosition(String guaranteedDisplayPosition) {
        this.guaranteedDisplayPosition = guaranteedDisplayPosition;
    }

    /**
     * Gson reads this from either a roomImg or a roomImage key and writes it back as roomImg.
     */
    @SerializedName(value = "roomImg", alternate = "roomImage")
    public String roomImg;/**场次图片*/


    /**
     * super.clone copies field values only, so the clone shares roomThemeInfo and every other
     * reference with the original. A change made inside roomThemeInfo through either object shows
     * in both.
     */
    @Nullable
    @Override
    public WaWaListInfo clone() throws CloneNotSupportedException {
        return (WaWaListInfo) super.clone();
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public int getCatchType() {
        return catchType;
    }

    public void setCatchType(int catchType) {
        this.catchType = catchType;
    }

    public String getAudience() {
        return audience;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getGame_sid() {
        return game_sid;
    }

    public void setGame_sid(String game_sid) {
        this.game_sid = game_sid;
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

    public int getIs_hd() {
        return is_hd;
    }

    public void setIs_hd(int is_hd) {
        this.is_hd = is_hd;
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

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    @Override
    public String toString() {
        // Leaves out orderId, icon, fromType, autoStart, tradingNum, guaranteedDisplayPosition and
        // totalTradingValue, so two entries that differ only in those fields print the same.
        return "WaWaListInfo{" +
                "id='" + id + '\'' +
                ", doll_id=" + doll_id +
                ", roomId='" + roomId + '\'' +
                ", dollId=" + dollId +
                ", price='" + price + '\'' +
                ", dollName='" + dollName + '\'' +
                ", dollImage='" + dollImage + '\'' +
                ", sid1='" + sid1 + '\'' +
                ", sid2='" + sid2 + '\'' +
                ", game_sid='" + game_sid + '\'' +
                ", status=" + status +
                ", orderd='" + orderd + '\'' +
                ", audience='" + audience + '\'' +
                ", machineId='" + machineId + '\'' +
                ", machineType='" + machineType + '\'' +
                ", cover='" + cover + '\'' +
                ", is_hd=" + is_hd +
                ", isStart=" + isStart +
                ", roomImg='" + roomImg + '\'' +
                ", audienceNum='" + audienceNum + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", anchorImage='" + anchorImage + '\'' +
                ", anchorName='" + anchorName + '\'' +
                ", roomName='" + roomName + '\'' +
                ", isLiveShow=" + isLiveShow +
                ", reserveFull=" + reserveFull +
                ", roomThemeInfo=" + roomThemeInfo +
                ", roomFirstCatchShareAwardNumber=" + roomFirstCatchShareAwardNumber +
                ", startTime=" + startTime +
                ", flow='" + flow + '\'' +
                ", dollDescImages='" + dollDescImages + '\'' +
                ", sceneId='" + sceneId + '\'' +
                ", subscribeStatus=" + subscribeStatus +
                ", catchType=" + catchType +
                ", coinType=" + coinType +
                ", restoreStatus=" + restoreStatus +
                ", bajiLeftTime=" + bajiLeftTime+
                ", logFlow='" + logFlow + '\'' +
                '}';
    }

    /**
     * True only for restoreStatus 3 or 667; status is not consulted.
     */
    public boolean isGaming() {
        return restoreStatus == 3 || restoreStatus== 667;
    }

    /**
     * True only when status is 0.
     */
    public boolean isAdvanceNotice() {
        return status == 0;
    }
}
