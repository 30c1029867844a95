package com.talrera.bean.other;

/**
 * Answer to reporting a failed WeChat payment; callers only check its code.
 */
public class WxFeedBackInfo {
}
