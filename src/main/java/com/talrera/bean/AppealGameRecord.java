package com.talrera.bean;

/**
 * @desc 申诉单游戏记录
 */
public class AppealGameRecord {
    /**
     * One game's record attached to an appeal; ids and result are Strings, while state and times
     * are numbers.
     */
    public int appeal_state;//  申诉状态标识
    public String roomid;// 房间标识

    public String user_id;//  用户标识

    public String dollname;//  娃娃机名称

    public String caption;//  直播流标题

    public String result;//  游戏结果标识

    public String id;//  申诉标识

    public String machine_id;//  娃娃机标识

    public String icon;//  房间图标

    public String selectedId;


    public long start_time;//  游戏开始的时间戳

    public long end_time;//  游戏结束的时间戳

}
