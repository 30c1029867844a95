/*
 * Maps a coupon message whose root XML element is named query, not the class name. Its coupon id,
 * name, type, count, expiry and extra or condition values come from optional child elements. A
 * missing numeric element leaves its field at 0.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@NameSpace(desc = "jabber:iq:user:coupon")
@Root(name = "query", strict = false)
public class UserCouponIq {

    @Element(required = false)
    public String coupon_id; // 免费抓到卡的Id

    @Element(required = false)
    public String coupon_name; // 免费抓到卡的标题

    @Element(required = false)
    public long coupon_end; // 过期时间

    @Element(required = false)
    public String coupon_type;

    @Element(required = false)
    public int coupon_num;

    @Element(required = false)
    public long coupon_extra;

    @Element(required = false)
    public long coupon_condition;

}
