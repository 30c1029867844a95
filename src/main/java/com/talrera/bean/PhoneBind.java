package com.talrera.bean;

/**
 * Unset fields stay 0 and false.
 */
public class PhoneBind {
    public int bindingPhoneAward;
    public boolean isBindingPhone;
}
