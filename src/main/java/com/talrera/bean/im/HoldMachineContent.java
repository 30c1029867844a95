package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Result of buying a hold on the machine: the new balance, whether the hold took effect ("true" or
 * "false") and the seconds left to play. isHttpSend marks a result built from an HTTP answer rather
 * than an IM message.
 */
@Root(strict = false)
public class HoldMachineContent {
    @Element(required = false)
    public HoldMachine holdMachine;

    @Root(strict = false)
    public static class HoldMachine {
        @Attribute(required = false)
        public String amount;
        @Attribute(required = false)
        public String effect;
        @Attribute(required = false)
        public String leftTime;

        public boolean isHttpSend;
    }
}
