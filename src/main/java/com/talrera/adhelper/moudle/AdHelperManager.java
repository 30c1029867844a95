/*
 * Picks ad creatives out of a list of ad positions by matching a label, and starts an ad request
 * once the SDK reports a successful init. filterAd is the lookup behind getBanner and getWelcome.
 * getAd checks the SDK state and its arguments, calls TalreraAdSdk.checkInit, then builds the
 * helper object for the requested type.
 */
package com.talrera.adhelper.moudle;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.talrera.adhelper.bean.AdInfo;
import com.talrera.adhelper.bean.AdItemInfo;
import com.talrera.adhelper.bean.AdType;
import com.talrera.adhelper.listener.TalreraAdListener;
import com.talrera.adhelper.listener.TalreraAdSdk;

import java.util.ArrayList;
import java.util.List;

public class AdHelperManager {

    /**
     * 通过filter筛选出需要的广告列表
     *
     * @param ad
     * @param filterWord
     * @return
     */
    public static List<AdItemInfo> filterAd(List<AdInfo> ad, String filterWord) {
        if (ad != null) {
            // The first entry whose position contains filterWord wins and its creative list is
            // returned, so later matching entries are ignored; contains is a substring test, so
            // "banner广告" also matches a longer label that includes it.
            for (AdInfo adInfo : ad) {
                String position = adInfo.getPosition();
                if (position.contains(filterWord)) {
                    return adInfo.getAdsCreativeVoList();
                }
            }
        }
        // Reached for a null list or when no position matches, so callers get an empty list rather
        // than null.
        return new ArrayList<>();
    }

    /**
     * 横幅广告
     *
     * @param allData
     * @return
     */
    public static List<AdItemInfo> getBanner(List<AdInfo> allData) {
        return filterAd(allData, "banner广告");
    }

    /**
     * 开屏广告：
     *
     * @param allData
     * @return
     */
    public static List<AdItemInfo> getWelcome(List<AdInfo> allData) {
        return filterAd(allData, "APP开屏广告");
    }

    /**
     * 展示广告
     *
     * @param context      上下文对象
     * @param rootView     广告控件加入的容器
     * @param type         广告位类型
     * @param loveeAdSdk listener回调,
     * @see com.talrera.adhelper.bean.AdType
     */
    public static void getAd(Context context, ViewGroup rootView, AdType type, TalreraAdListener loveeAdSdk) {
        // The init check runs before the argument checks, so an uninitialised SDK only shows a
        // toast and returns, even for null arguments; the toast uses TalreraAdSdk.mContext, not
        // the passed context.
        if (!TalreraAdSdk.isInitSuccess()) {
            Toast.makeText(TalreraAdSdk.mContext, "you sdk does not init success", Toast.LENGTH_SHORT).show();
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("Illegal Argument : context is null");
        }
        if (loveeAdSdk == null) {
            throw new IllegalArgumentException("Illegal Argument : listener is null");
        }
        if (type == null) {
            throw new IllegalArgumentException("Illegal Argument : type is null");
        }
        TalreraAdSdk.checkInit();
        // Only AD_ALL is handled; any other type falls through and nothing happens.
        switch (type) {
            case AD_ALL:
                new AllDataAd(context,loveeAdSdk, type);
                break;
        }
    }
}
