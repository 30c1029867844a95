/*
 * Combines an amount kept as a string, one ColorEggAwardInfo and a list of EggInfo entries.
 */
package com.talrera.bean.other;

import com.talrera.bean.wawajiLive.EggInfo;

import java.util.List;

public class ReciveEggInfo {
    public String amount;
    public ColorEggAwardInfo awardInfo;
    public List<EggInfo> eggList;
}
