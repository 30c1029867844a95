package com.talrera.bean;

/**
 * invitation is a Boolean, so it may be null, and unboxing a null throws.
 */
public class InvitationEntity {


    /**
     *  false  true 填写邀请码弹窗
     */
    public Boolean invitation;
}
