package com.talrera.compose.im;

/**
 * Receives the stanzas of the IM socket that the client does not handle itself: chat and system
 * messages, and custom stanzas.
 */
public abstract class IMReceiverHandler {

    public abstract void handleMsgReceived(String xml);

    public abstract void handleCustomMsgReceived(String xml);
}
