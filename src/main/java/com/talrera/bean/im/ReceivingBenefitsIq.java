/*
 * Maps an optional coupon type and name from non-strict XML elements.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ReceivingBenefitsIq {

    @Element(required = false)
    public String coupon_type;

    @Element(required = false)
    public String coupon_name;
}
