package com.talrera.bean.im;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * Recharge bonus coupon offered after a game: coupon_condition is in cents, coupon_extra the bonus
 * coins and coupon_end the expiry in epoch seconds.
 */
@Root(strict = false)
public class AfterPlayWindow implements Serializable {
    @Attribute(required = false)
    public int coupon_condition;
    @Attribute(required = false)
    public int coupon_extra;
    @Attribute(required = false)
    public long coupon_end;
}
