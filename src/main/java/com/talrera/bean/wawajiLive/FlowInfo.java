package com.talrera.bean.wawajiLive;

/**
 * Answer to a game start request; callers only check its code.
 */
public class FlowInfo {
}
