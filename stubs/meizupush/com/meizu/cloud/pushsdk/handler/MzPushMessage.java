// Plain stand-in for the Meizu push SDK (a push service, not rebuilt): the base receiver and message
// types the app's receiver uses. No push service runs, so nothing is ever delivered.
package com.meizu.cloud.pushsdk.handler;

public class MzPushMessage {
    private String title;
    private String content;
    private String selfDefineContentString;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }
}
