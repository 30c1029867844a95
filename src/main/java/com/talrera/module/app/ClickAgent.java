/*
 * Reports named analytics events to Umeng's MobclickAgent and holds the event-name constants that
 * callers pass in.
 */
package com.talrera.module.app;

import com.umeng.analytics.MobclickAgent;

public class ClickAgent {

    public static final String NotieOpen = "notice_open";
    public static final String NotieClose = "notice_abandon";

    public static final String AssessNice = "box_assess_nice";
    public static final String AssessRefuse = "box_assess_refuse";

    /**
     * Drops the event when App.mContext is still null or AppConfig.ENABLE_DATA_DOT is false.
     * Events sent before the context is set are lost, not queued.
     */
    public static void onEvent(String event) {
        if (App.mContext != null) {
            if (AppConfig.ENABLE_DATA_DOT) {
                MobclickAgent.onEvent(App.mContext, event);
            }
        }
    }
}
