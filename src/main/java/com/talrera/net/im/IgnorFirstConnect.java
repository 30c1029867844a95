package com.talrera.net.im;

/**
 * Marker of MiddlewareActivity, the notification middleman screen; the tree never checks it.
 */
public interface IgnorFirstConnect {
}
