package com.talrera.bean.other;

/**
 * Answer to a trial order cancel: state is the linked status handed to the cancel dialog.
 */
public class TryOrderInfo {
    public int state;
}
