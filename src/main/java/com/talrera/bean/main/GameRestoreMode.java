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
     * Seconds, so 30 means 30 seconds remain (GameRestoreDialog counts leftTime * 1000 ms down).
     */
    public long leftTime;//剩余时间秒单位
    public int subscribeRank;//预约排名
}
