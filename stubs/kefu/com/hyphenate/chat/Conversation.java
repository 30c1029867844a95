// Plain stand-in for the Hyphenate (Easemob) help-desk chat SDK (a chat service, not rebuilt):
// the members the app's module/kefu calls. The help desk is never reachable here: init and
// login fail cleanly, and messages stay local.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** The messages kept locally for one peer. */
public class Conversation {
    final List<Message> messages = new ArrayList<>();

    public List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }
}
