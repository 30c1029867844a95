package com.talrera.bean.other;

import java.io.Serializable;

/**
 * A coupon shown in a reminder dialog: condition is the recharge needed in cents, extra the bonus
 * coins, end the expiry in epoch seconds and type its kind ("charge", "express", ...). id is the
 * dialog window; inviteCoin the coins of an invite reward.
 */
public class ExpireCoupon implements Serializable {
    public int id;
    public int couponId;
    public int condition;
    public int extra;
    public long end;
    public String name;
    public String type;
    public String inviteCoin;

    public int getId() {
        return id;
    }

    public int getCondition() {
        return condition;
    }

    public int getExtra() {
        return extra;
    }

    public long getEnd() {
        return end;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
