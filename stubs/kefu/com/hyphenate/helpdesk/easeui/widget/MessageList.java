// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.easeui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

/** The chat's message list and its styling. */
public class MessageList extends ListView {
    private Drawable myBubbleBg;
    private Drawable otherBubbleBg;
    private int listButtonTextColor;
    private Drawable listButtonBg;
    private ColorStateList listMenuTextColor;
    private boolean showUserNick;

    public MessageList(Context context) {
        super(context);
    }

    public void setCustomAttribute(TypedArray attributes) {
    }

    public void setMyBubbleBg(Drawable drawable) {
        this.myBubbleBg = drawable;
    }

    public void setOtherBuddleBg(Drawable drawable) {
        this.otherBubbleBg = drawable;
    }

    public void setListButtonStyle(int textColor, Drawable background) {
        this.listButtonTextColor = textColor;
        this.listButtonBg = background;
    }

    public void setListMenuTextColor(ColorStateList colors) {
        this.listMenuTextColor = colors;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }
}
