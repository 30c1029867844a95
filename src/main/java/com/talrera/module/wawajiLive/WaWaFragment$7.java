package com.talrera.module.wawajiLive;

import com.talrera.bean.im.Message;
import com.talrera.util.DanmakuUtil;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Adds one danmaku for the message, stamped with the view's current time.
 */
class WaWaFragment$7 implements Runnable {

   Message message;
   WaWaFragment fragment;

   @Override
   public void run() {
      BaseDanmaku baseDanmaku = DanmakuUtil.createDanmu(this.fragment.danmakuContext, this.fragment.danMuView.getCurrentTime(), this.message);
      this.fragment.danMuView.addDanmaku(baseDanmaku);
   }
}
