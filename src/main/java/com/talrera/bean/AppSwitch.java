/*
 * Two rank switch fields. getRankCount adds one for each field that equals 0, so it returns 0, 1
 * or 2.
 */
package com.talrera.bean;

public class AppSwitch{

    /**
     * anchorGiftRank : 0  主播礼物榜开关 0 开启 1 关闭
     * anchorGodRank : 1  主播大神榜开关 0 开启 1 关闭
     */

    public int anchorGiftRank;
    public int anchorGodRank;
    /**
     * anchorGiftRank 0 and anchorGodRank 1 give a count of 1; any value other than 0 counts as
     * closed.
     */
    public int getRankCount() {
        int count = 0;
        if (isGiftRankOpen()) {
            count++;
        }
        if (isMasterRankOpen()) {
            count++;
        }
        return count;
    }

    public boolean isGiftRankOpen() {
        return anchorGiftRank == 0;
    }

    public boolean isMasterRankOpen() {
        return anchorGodRank == 0;
    }

}
