// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

/** Builds the intent that opens a chat screen; the screen reads the "extra_*" keys. */
public class IntentBuilder {
    private final Context context;
    private Class<?> targetClass;
    private VisitorInfo visitorInfo;
    private String serviceIMNumber;
    private QueueIdentityInfo queue;
    private String titleName;
    private boolean showUserNick;
    private Bundle bundle;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setVisitorInfo(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public IntentBuilder setScheduleQueue(QueueIdentityInfo queue) {
        this.queue = queue;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        return this;
    }

    public IntentBuilder setBundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra("extra_service_im_number", serviceIMNumber);
        intent.putExtra("extra_visitor_info", visitorInfo);
        intent.putExtra("extra_queue_name", queue == null ? null : queue.getQueueName());
        intent.putExtra("extra_title_name", titleName);
        intent.putExtra("extra_show_nick", showUserNick);
        intent.putExtra("extra_bundle", bundle);
        return intent;
    }
}
