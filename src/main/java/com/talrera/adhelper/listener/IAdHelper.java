/*
 * Base for ad helpers: the constructor stores the context and listener and at once requests the ad
 * list with the token that TalreraAdSdk obtained at login. The reply either marks the helper ready
 * and passes the ads on, or reports a failure message; subclasses implement show and can reset the
 * flag through setReady.
 */
package com.talrera.adhelper.listener;

import android.content.Context;

import com.talrera.adhelper.bean.AdInfo;
import com.talrera.adhelper.bean.AdRequestInfo;
import com.talrera.adhelper.bean.AdType;
import com.talrera.adhelper.bean.BaseEntity;
import com.talrera.adhelper.moudle.Tcallback;
import com.talrera.adhelper.utils.AppOtherConfig;

import java.util.List;

public abstract class IAdHelper {
    protected Context context;
    protected TalreraAdListener listener;
    protected boolean ready=false;

    public IAdHelper(Context context, TalreraAdListener listener, AdType adType) {
        this.context = context;
        this.listener = listener;
        // load runs inside the superclass constructor, before a subclass's own fields are
        // initialized, so an override of load must not depend on them.
        load(adType);
    }

    public void load(AdType adType) {
        AdRequestInfo requestInfo = TalreraAdSdk.getAdRequestInfo();
        try {
            // The call needs the Retrofit instance created by TalreraAdSdk.init and a token from a
            // finished login. Only errors thrown while building or enqueueing the call reach the
            // catch; reply failures arrive through the callback.
            AppOtherConfig.getApi().getAdInfo(requestInfo.getToken()).enqueue(new Tcallback<BaseEntity<List<AdInfo>>>() {
                @Override
                public void onCallback(BaseEntity<List<AdInfo>> listBaseEntity, int code) {
                    if (listBaseEntity != null) {
                        if (listBaseEntity.code == 200) {
                            // ready is never set back to false here, so after one success it stays
                            // true until setReady changes it.
                            ready=true;
                            listener.onAdLoadSuccess(adType, listBaseEntity.data);

                        } else
                            listener.onAdLoadFail(listBaseEntity.msg);
                    } else {
                        listener.onAdLoadFail("result is null");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public abstract void show();

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
