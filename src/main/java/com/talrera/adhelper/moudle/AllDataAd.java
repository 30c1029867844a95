/*
 * Ad helper for the AD_ALL type: it hands context, listener and type to the IAdHelper constructor,
 * and its show method does nothing.
 */
package com.talrera.adhelper.moudle;

import android.content.Context;

import com.talrera.adhelper.bean.AdType;
import com.talrera.adhelper.listener.IAdHelper;
import com.talrera.adhelper.listener.TalreraAdListener;

public class AllDataAd extends IAdHelper {

    public AllDataAd(Context context, TalreraAdListener loveeAdSdk, AdType type) {
        super(context, loveeAdSdk, type);
    }

    @Override
    public void show() {

    }
}
