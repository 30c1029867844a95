package com.talrera.bean.wawajiLive;

import java.util.List;

/**
 * Red-packet rain configuration, cached in MyContext: inRequesting blocks parallel requests and
 * lastTimeMillis (elapsedRealtime) dates the cached list.
 */
public class RedPacketConfig {
    public List<Bean> redPackageList;

    public transient boolean inRequesting;
    public transient long lastTimeMillis;

    /**
     * One red-packet type, matched by id against RedPacketIq's redpackage_type. The red_img_* fields
     * hold comma-separated image addresses; time is the rain's duration in seconds.
     */
    public static class Bean {
        public String id;
        public long time;
        public String red_img_touch;
        public String red_img_untouch;
        public String catch_img;
        public String no_text;
        public String open_img_reward;
        public String open_img_unreward;
        public String open_img_coin;
        public String open_img_charge;
        public String open_img_express;
        public String open_img_vip;
    }
}
