/*
 * Keeps one shared set of ad settings for the start page, banner, information, sign and activity
 * windows, and the task center, and every caller can read or replace its public fields.
 */
package com.talrera.bean.main;

import java.util.ArrayList;
import java.util.List;

/**
 * 实体类（单例）
 */
public class AdSumInfo {

    /**
     * 开屏广告信息
     */
    public AdSwitchEntity startPage;
    /**
     * 横幅广告信息
     */
    public AdSwitchEntity banner;
    /**
     * 资讯信息
     */
    public AdSwitchEntity information;

    /**
     * 签到广告
     */
    public AdSwitchEntity signWindow;
    /**
     * 活动广告
     */
    public AdSwitchEntity activityWindow;

    /**
     * 任务中心广告
     */
    public List<AdSwitchEntity> task = new ArrayList<>();

    /**
     * 单例
     */
    private static class SingletonClassInstance {
        /**
         * The JVM creates this once, when getInstance first touches the holder class.
         */
        private static final AdSumInfo instance = new AdSumInfo();
    }

    /**
     * 获取唯一实例
     */
    public static AdSumInfo getInstance() {
        return SingletonClassInstance.instance;
    }

    private AdSumInfo() {
    }
}
