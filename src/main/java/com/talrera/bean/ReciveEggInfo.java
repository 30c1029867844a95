/*
 * Bundles an amount string, a ColorEggAwardInfo result and a list of EggInfo items as public
 * fields.
 */
package com.talrera.bean;

import com.talrera.bean.wawajiLive.EggInfo;

import java.util.List;

public class ReciveEggInfo {
    public String amount;
    public ColorEggAwardInfo awardResult;
    public List<EggInfo> eggs;
}
