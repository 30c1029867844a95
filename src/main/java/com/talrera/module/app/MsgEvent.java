package com.talrera.module.app;

/**
 * App-wide EventBus message: what names the event, obj and arg carry its payload.
 */
public class MsgEvent {
    public int what;
    public Object obj;
    public int arg;

    public static MsgEvent obtain(int what) {
        MsgEvent event = new MsgEvent();
        event.what = what;
        return event;
    }

    public static MsgEvent obtain(int what, Object obj) {
        MsgEvent event = obtain(what);
        event.obj = obj;
        return event;
    }

    public static MsgEvent obtainInt(int what, int arg) {
        MsgEvent event = obtain(what);
        event.arg = arg;
        return event;
    }
}
