/*
 * Wraps an optional award element with image, button text and url attributes, plus a hasShown flag
 * that can be changed in code.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.io.Serializable;

/**
 * 用户奖励
 */
@Root(strict = false)
public class UserEventAward {
    @Element(required = false)
    public UserAward userEventAward;

    /**
     * It has no XML annotation, so parsing leaves it false.
     */
    public boolean hasShown;

    /**
     * True only when an award was parsed and hasShown is set; clear turns it back to false.
     */
    public boolean canPush() {
        return userEventAward != null && hasShown;
    }

    public void clear() {
        hasShown = false;
    }

    public static class UserAward implements Serializable {

        @Attribute(required = false)
        public String img; // 图片

        @Attribute(required = false)
        public String button; // 按钮上面的文字

        @Attribute(required = false)
        public String url; // 跳转链接
    }

}
