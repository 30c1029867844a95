// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.Message;

/** A row inviting the visitor to rate the session on the given screen. */
public class ChatRowEvaluation extends ChatRow {
    protected final Class<?> evaluationActivity;

    public ChatRowEvaluation(Context context, Message message, int position, BaseAdapter adapter, Class<?> evaluationActivity) {
        super(context, message, position, adapter);
        this.evaluationActivity = evaluationActivity;
    }
}
