/*
 * Holds the live room's game state in public mutable fields: game and clamp status, room and
 * screen type, room and doll ids, and a map of flow strings. The status checks compare enum
 * positions, so the order of the GameStatus constants defines which phases each range covers. The
 * flow map uses the key roomId + "_" + dollId. getFlowKey, setFlowKey and removeFlowKey all build
 * the key this way, so entries written by one can be found by the others.
 */
package com.talrera.module.wawajiLive;

import androidx.annotation.NonNull;

import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.WaWaListInfo;

import java.util.HashMap;

/**
 * 直播间的游戏主状态
 */
public class GameState {

    /**
     * 游戏状态
     */
    public enum GameStatus {
        /**
         * Order matters here: isAtLeast and isBetween compare ordinals, so adding or moving a
         * constant changes every range check.
         */
        IDLE,      // 初始状态
        WATCH,     // 观看状态
        START,     // 用户点击了开始按钮
        PLAY,      // 进入游戏模式
        CATCHING,  // 等待结果，夹娃娃中
        RESULT,    // 收到结算结果
        BAJI,
        BAJIRESULT
    }

    /**
     * 用户的夹娃娃状态
     */
    public enum ClampStatus {
        START,
        MOVED,
        IDLE        // 空闲状态
    }

    @Deprecated
    public enum BajiType {
        NONE, SMALL, NORMAL
    }

    public enum RoomType {
        NORMAL, HD_BIG, HD, AGROA_LIVE
    }

    public ScreenType screenType = ScreenType.FULL;

    public RoomType roomType = RoomType.NORMAL;

    public GameStatus status = GameStatus.IDLE;

    @Deprecated
    public String flow = "";

    public String roomId = "";

    public String dollId = "";

    public boolean hasReceiveChangeDollIq;

    public ClampStatus clampStatus = ClampStatus.IDLE;
    /**
     * Maps "roomId_dollId" to a flow string. For example, room "12" and doll "7" give the key
     * "12_7".
     */
    public HashMap<String, String> flowMap = new HashMap<>();

    public String appealedFlow = "";

    /**
     * Starts as an empty object, and clearLocalGameInfo puts a new empty one in its place instead
     * of leaving null.
     */
    public WaWaListInfo gameInfo = new WaWaListInfo();

    public WaWaListInfo liveInfo;

    public String getFlowKey(Object o) {
        String key;
        if (o instanceof WaWaListInfo) {
            WaWaListInfo info = (WaWaListInfo) o;
            key = info.roomId + "_" + info.dollId;
        } else if (o instanceof GameResultIq) {
            GameResultIq info = (GameResultIq) o;
            key = info.hit.roomid + "_" + info.hit.dollId;
        } else {
            // Any other object, null included, looks up the fixed key "1". The lookup returns null
            // when no flow was stored for the key.
            key = "1";
        }
        return flowMap.get(key);
    }

    public void resetRoom() {
        // Clears only the ids and the change flag; the status, the clamp status and any stored
        // flows are kept.
        roomId = "";
        dollId = "";
        hasReceiveChangeDollIq = false;
    }

    public void clearFlowKey(){
        flowMap.clear();
    }

    public void clearLocalGameInfo() {
        // The current game's flow is removed before the object is replaced, because the key is
        // built from that object's ids.
        removeFlowKey(gameInfo);
        gameInfo = null;
        gameInfo = new WaWaListInfo();
    }

    public void clearLiveInfo() {
        liveInfo = null;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    public ScreenType getScreenType() {
        return screenType;
    }

    public boolean isAtLeast(@NonNull GameStatus status) {
        // True for this status and any later one. For example, with status CATCHING,
        // isAtLeast(PLAY) is true and isAtLeast(RESULT) is false.
        return this.status.compareTo(status) >= 0;
    }

    /**
     * @return 当前状态是否在 from (including) 到 leanStatus (excluding) 之间
     */
    public boolean isBetween(@NonNull GameStatus from, @NonNull GameStatus leanStatus) {
        return status.compareTo(from) >= 0 && status.compareTo(leanStatus) < 0;
    }

    public boolean isCatching() {
        return status == GameStatus.CATCHING;
    }

    /**
     * 是否在点击开始按钮后到夹娃娃前
     */
    public boolean isClickStarting() {
        // True for START and PLAY.
        return isBetween(GameStatus.START, GameStatus.CATCHING);
    }

    public boolean isIdle() {
        return status == GameStatus.IDLE;
    }

    public boolean isJustClickStarting() {
        return status == GameStatus.START;
    }

    public boolean isJustPlaying() {
        return status == GameStatus.PLAY;
    }

    /**
     * 是否在进入游戏后到收到结算结果前
     */
    public boolean isPlaying() {
        // True for PLAY and CATCHING.
        return isBetween(GameStatus.PLAY, GameStatus.RESULT);
    }

    public boolean isResulting() {
        return status == GameStatus.RESULT;
    }

    /**
     * 是否在等待结算结果
     */
    public boolean isWaitingResult() {
        return status == GameStatus.CATCHING;
    }

    public boolean isWatching() {
        return status == GameStatus.WATCH;
    }

    public boolean isWholePlaying() {
        // True for PLAY, CATCHING and RESULT, but not for BAJI or anything after it.
        return isBetween(GameStatus.PLAY, GameStatus.BAJI);
    }

    public void removeFlowKey(WaWaListInfo info) {
        flowMap.remove(info.roomId + "_" + info.dollId);
    }

    public void resetClampStatus() {
        clampStatus = ClampStatus.IDLE;
    }

    public void setFlowKey(WaWaListInfo info, String flow) {
        flowMap.put(info.roomId + "_" + info.dollId, flow);
    }

    public void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public void setScreenType(ScreenType screen) {
        this.screenType = screen;
    }

    public void setStatus(GameStatus status) {
        this.status = status;
    }

    /**
     * 当前屏幕类型
     */
    public enum ScreenType {
        SMALL, MEDIUM, FULL
    }
}
