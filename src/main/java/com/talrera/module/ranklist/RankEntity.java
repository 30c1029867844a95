/*
 * Holds one ranking: the current user's own entry plus other users' entries.
 */
package com.talrera.module.ranklist;

import java.util.List;

public class RankEntity {

    public RankInfo ownRankInfo;
    public List<RankInfo> userRankInfoList;

}
