package com.talrera.bean.wawajiLive;

import java.io.Serializable;

/**
 * A colour egg that can be opened: start and end are epoch seconds, flow identifies it when the
 * reward is received.
 */
public class EggInfo implements Serializable {
    public int count;
    public long start;
    public long end;
    public String flow;
    public String icon;
}
