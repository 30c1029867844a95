/*
 * Bundles a sign-in result: the reward details, a room and doll to enter, a numeric award, and ad
 * info with a button label.
 */
package com.talrera.bean.main;

public class SignResultInfo {

    /**
     * rewardResult : {"coupon_extra":0,"coupon_exdition":0,"href":0,"isDoule":0,"prob":0.7,"coupon_expire_time":0,"award_id":4877,"id":1000,"button":"游戏币50个","award_num":50,"award_type":"coins","award_name":""}
     * enterRoomId :
     * zfbAward : 2400
     * enterRoomDollId : 1200
     * signAd : {"sendAdId":1004,"button":"大圣归来放爆米花"}
     */

    public SignRewardResult rewardResult;
    public String enterRoomId;
    public int zfbAward;
    public int enterRoomDollId;
    public SignAdInfo signAd;

    /**
     * Non-static inner class, so an instance needs an enclosing SignResultInfo.
     */
    public class SignAdInfo{
        public String accessId;//广告商图片
        public String sendAdId;//广告商id
        public String button;//大圣归来放爆米花
    }
}
