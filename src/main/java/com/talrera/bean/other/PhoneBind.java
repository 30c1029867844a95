/*
 * Holds a bindingPhoneAward int and an isBindingPhone flag as public fields, which default to 0
 * and false.
 */
package com.talrera.bean.other;

public class PhoneBind {
    public int bindingPhoneAward;
    public boolean isBindingPhone;
}
