package com.talrera.module.wawajiLive;

public class ResultInfo {
    /**
     * result can also be -1, so don't treat it as a boolean.
     */
    public int result;//瓜子的状态 0：失败，保留瓜子，1：成功，成功中娃娃，-1=游戏有故障

    public int integral;//本局奖励积分

}
