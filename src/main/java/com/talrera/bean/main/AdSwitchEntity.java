/*
 * Describes one ad slot's switch: where it shows, which ad code it uses, its image and title, and
 * whether a reward applies, with the reward entries listed in rewardList.
 */
package com.talrera.bean.main;

import java.util.List;

/**
 * 开关性质实体类
 */
public class AdSwitchEntity {
    /**
     * 开关id
     */
    public String id;
    /**
     * 配置的广告区域
     */
    public String adPosition;

    /**
     * 广告id
     */
    public String codeId;
    /**
     * 广告类型
     */
    public String adType;
    /**
     * 广告区域展示图片url
     */
    public String showImage;
    /**
     * 广告区域标题
     */
    public String showTitle;
    /**
     * 是否开启激励，1开启，0不开启
     */
    public int rewardSwitch;
    /**
     * 激励奖励配置list
     */
    public List<AdSwitchInfo> rewardList;
    /**
     * 激励奖励配置
     */
    public class AdSwitchInfo{
        /**
         * Each reward entry pairs a type and description with an integer count.
         */
        public String awardType;
        public String awardDesc;
        public int awardNum;
    }

}
