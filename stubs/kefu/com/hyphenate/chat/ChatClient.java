// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

/** The help-desk client. It cannot reach the service: init answers false and login fails. */
public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        return false;
    }

    public void login(String username, String password, Callback callback) {
        callback.onError(ChatManager.ERROR_UNAVAILABLE, "help desk is not available");
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    /** Nobody is logged in, so logging out always succeeds. */
    public void logout(boolean unbindToken, Callback callback) {
        callback.onSuccess();
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class Options {
        private String appkey;
        private String tenantId;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public Options showAgentInputState() {
            return this;
        }

        public Options showVisitorWaitCount() {
            return this;
        }

        public void setConsoleLog(boolean consoleLog) {
        }
    }
}
