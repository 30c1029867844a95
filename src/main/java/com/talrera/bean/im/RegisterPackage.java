package com.talrera.bean.im;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Root;

/**
 * 注册礼包信息
 * 固定时长免费游戏
 */
@Root(strict = false)
public class RegisterPackage implements Serializable {
    // 0:游戏内，1：注册，2：关注
    public int fromType = 1;

    /**
     * Zero when not sent, which is neither 1 nor 2.
     */
    public int awardType; // (1兑币，2是币卡) 兑换毛绒玩具不传

    public String coin;//兑换毛绒玩具不传

    public String coinPic;

    // 替换娃娃机图片
    public String dollId;

    public String buyPic;

    public String aliImage; //支付宝图标
    public String smallImageWeiXin;//微信支付图标
    public String smallImageAli;//支付宝支付图标

    public long countdown; // 倒计时

    public String id; // 礼包id

    /**
     * Must stay empty for gifts handed out in a game, per the note.
     */
    public String roomId;//游戏赠送不传房间号（需控制房间号为空）

    public List<RewardInfo> rewardList;

    /**
     * Both type 2 and type 3 mean a coin card; count is how many cards and num is the coins on
     * each.
     */
    public static class RewardInfo implements Serializable {
        public int type; // 1娃娃头像框 2币卡 3币卡 也就是兑币卡
        public int count;//显示币卡的张数
        public int num; // 币卡的币的数量
        public String useCondition;
    }

    public AmountPriceVo purchaseFavor;

    public static class AmountPriceVo implements Serializable {

        public int amount;          //面值

        public String rmb;           //人民币

        public String original;

        public int awardAmount;//可领取币卡的币

        /**
         * Starts at 300 unless something overwrites it.
         */
        public long localTime = 300;//倒计时

        public int defaultPayType; ///默认类型 1 微信； 2支付宝

        public String productId; // 充值产品id

        public int zfbAward; // 币卡的抵扣金额
    }

}
