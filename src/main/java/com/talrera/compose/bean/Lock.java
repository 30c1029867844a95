package com.talrera.compose.bean;

/**
 * Flag that a quiet login is running, so no second one starts.
 */
public class Lock {
    public volatile boolean locking;
}
