package com.talrera.compose.bean;

/**
 * EventBus message of the compose screens (prize pool reloads, charge task countdown): what names
 * the event and arg carries a number. Subscribers of com.talrera.module.app.MsgEvent don't receive
 * it.
 */
public class MsgEvent {
    public int what;
    public int arg;

    public static MsgEvent obtain(int what) {
        MsgEvent event = new MsgEvent();
        event.what = what;
        return event;
    }

    public static MsgEvent obtainInt(int what, int arg) {
        MsgEvent event = obtain(what);
        event.arg = arg;
        return event;
    }
}
