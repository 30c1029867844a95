// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
