/*
 * Groups ranking data: a total sumRank, the current user's own RankInfo, a list of ranked users,
 * and award bands bounded by startRank and endRank.
 */
package com.talrera.bean;

import java.util.List;

public class RankEntity {
    public int sumRank;
    public RankInfo ownRankInfo;
    public List<RankInfo> userRankInfoList;
    public List<RankAward> rankAwardList;
    /**
     * A non-static inner class, so each award holds a reference to an enclosing RankEntity.
     */
    public class RankAward{
        public String awardAmount;
        public String awardType;
        public int endRank;
        public int rankAwardId;
        public int startRank;
    }
}
