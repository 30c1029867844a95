/*
 * Callbacks for ad loading from IAdHelper.load, plus click and dismiss events for helpers to
 * report.
 */
package com.talrera.adhelper.listener;

import com.talrera.adhelper.bean.AdInfo;
import com.talrera.adhelper.bean.AdType;

import java.util.List;

public interface TalreraAdListener {
    void onAdLoadSuccess(AdType type, List<AdInfo> listBaseEntity);

    void onAdLoadFail(String msg);

    void onAdClick();

    void onAdDismiss();
}
