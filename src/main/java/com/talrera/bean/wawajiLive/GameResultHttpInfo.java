/*
 * Game result holder that combines numeric result and stage codes with optional nested results for
 * a card flip and a lottery, plus a list of EggInfo entries. The reference fields stay null when
 * the response leaves them out.
 */
package com.talrera.bean.wawajiLive;

import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.LotteryResultInfo;

import java.util.List;

public class GameResultHttpInfo {

    public int result;
    public int closeCode;
    public String catchId;
    public FlipCardJCInfo flipCardResultVo;
    public LotteryResultInfo lotteryOpenVo;
    public String eggIcon;
    public String dollId;
    public String postage;
    public int stage;//0=准备动画,1=过山车,2=翻牌
    public int leftTime;
    public int hasEgg;//坑位蛋 宝箱蛋 ：0-默认；1-命中法 2-正常法

    public List<EggInfo> eggs;
    public int catchType; //徽章类型
    public int resultCode;

}
