/*
 * Uses a boxed Boolean, so an absent value stays null rather than false and must be null-checked
 * before unboxing.
 */
package com.talrera.bean.other;

public class InvitationEntity {
    /**
     * 是否完成填写邀请码
     */
    public Boolean invitation;
}
