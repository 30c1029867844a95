package com.talrera.bean.main;

public class GameRestoreMode {

    public String roomId;
    public String machineId;
    public String dollId;
    public String dollName;
    public int holdMachineType;
    public int status;
    public String orderId;
    public String flow;
    /**
     * Milliseconds, so 30000 means 30 seconds remain.
     */
    public long leftTime;//剩余时间毫秒单位
    public int subscribeRank;//预约排名
}
