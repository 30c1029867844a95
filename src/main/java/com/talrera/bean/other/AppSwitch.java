/*
 * Turns two int switches into open flags, where only 0 counts as open, so 1 and 2 both count as
 * closed, and counts how many are open.
 */
package com.talrera.bean.other;

public class AppSwitch {

    /**
     * 主播数据：0-不过滤，1-不展示，2-用户隔离
     */
    public int anchorGiftRank;
    public int anchorGodRank;

    public boolean isGiftRankOpen() {
        return anchorGiftRank == 0;

    }

    public boolean isMasterRankOpen() {
        return anchorGodRank == 0;
    }

    public int getRankCount() {
        int count = 0;
        // Yields 0 to 2; for example anchorGiftRank 0 and anchorGodRank 2 give a count of 1.
        if (isGiftRankOpen()) count++;
        if (isMasterRankOpen()) count++;
        return count;
    }
}
