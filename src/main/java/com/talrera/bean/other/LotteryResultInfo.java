package com.talrera.bean.other;

import java.io.Serializable;

/**
 * Result of a prize-pool draw: the prize level (loRewName, for example "First" or "Last"), the doll
 * won, the card background and the game record to share.
 */
public class LotteryResultInfo implements Serializable {
    public String loRewName;
    public String gameRecordId;
    public String bgImg;
    public String dollId;
    public String dollImg;
    public String dollName;
}
