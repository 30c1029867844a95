/*
 * Converts a NewRankEntity into display form: the user's own row and each listed row become
 * RankInfo objects, with ids and scores turned into strings. The constructor does not fill sumRank
 * or rankAwardList.
 */
package com.talrera.bean.other;

import java.util.ArrayList;
import java.util.List;

public class RankEntity {
    public RankInfo ownRankInfo;
    public List<RankInfo> userRankInfoList = new ArrayList<>();
    public int sumRank;
    public List<RankAward> rankAwardList;

    /**
     * Throws NullPointerException if the argument, its userRank or its list is null; an empty list
     * leaves userRankInfoList empty.
     */
    public RankEntity(NewRankEntity newRankEntity) {
        ownRankInfo = new RankInfo();
        ownRankInfo.userId = "" + newRankEntity.getUserRank().getUserId();
        ownRankInfo.nick = newRankEntity.getUserRank().getNickName();
        ownRankInfo.avatar = newRankEntity.getUserRank().getAvatar();
        ownRankInfo.rank = newRankEntity.getUserRank().getRank();
        ownRankInfo.catchCount = "" + newRankEntity.getUserRank().getScore();
        ownRankInfo.buttonTest = newRankEntity.getUserRank().getButtonTest();
        ownRankInfo.buttonLink = newRankEntity.getUserRank().getButtonLink();

        for (NewRankEntity.ListBean bean : newRankEntity.getList()) {
            RankInfo rankInfo = new RankInfo();
            rankInfo.userId = "" + bean.getUserId();
            rankInfo.nick = bean.getNickName();
            rankInfo.avatar = bean.getAvatar();
            rankInfo.rank = bean.getRank();
            rankInfo.catchCount = "" + bean.getScore();
            rankInfo.pendant = bean.getHeadWearImage();
            userRankInfoList.add(rankInfo);
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing RankEntity to be created.
     */
    public class RankAward {
        public int endRank;
        public int rankAwardId;
        public String awardAmount;
        public String awardType;
        public int startRank;
    }
}
