/*
 * An int code with an optional payload object.
 */
package com.talrera.bean.other;

public class PushEvent {
    public int what;
    public Object obj;

    /**
     * Returns a new event on each call; nothing is pooled.
     */
    public static PushEvent obtain(int what, Object obj) {

        PushEvent event = new PushEvent();
        event.obj = obj;
        event.what = what;

        return event;
    }

    /**
     * Leaves obj null.
     */
    public static PushEvent obtain(int what) {
        PushEvent event = new PushEvent();
        event.what = what;
        return event;
    }

}
