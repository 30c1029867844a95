package com.talrera.module.wawajiLive;

import android.os.SystemClock;

import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.base.MyContext;

import java.util.ArrayList;

/**
 * Stores the red-packet config response in the shared MyContext.redpackConfig.
 */
class WaWaFragment$42 extends Tcallback<BaseEntity<RedPacketConfig>> {

   WaWaFragment fragment;

   @Override
   public void onCallback(BaseEntity<RedPacketConfig> entity, int code) {
      // Cleared on every result, failures included, so a later request is not blocked.
      MyContext.redpackConfig.inRequesting = false;
      if(code > -1) {
         MyContext.redpackConfig.redPackageList = entity.data.redPackageList;
         // A null list becomes empty so readers never meet null.
         if(MyContext.redpackConfig.redPackageList == null) {
            MyContext.redpackConfig.redPackageList = new ArrayList<>();
         }

         // elapsedRealtime ignores wall-clock changes, so the request time stays comparable.
         MyContext.redpackConfig.lastTimeMillis = SystemClock.elapsedRealtime();
         this.fragment.preloadRedpackImages();
      }

   }
}
