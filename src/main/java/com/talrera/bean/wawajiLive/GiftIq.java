package com.talrera.bean.wawajiLive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Gift notice of a live room.
 */
@Root(strict = false)
public class GiftIq {
    @Element(required = false)
    public GiftModel gift;
}
