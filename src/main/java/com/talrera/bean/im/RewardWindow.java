/*
 * Maps a reward pop-up's coupon details from optional XML elements.
 */
package com.talrera.bean.im;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RewardWindow
{
    @Element(required = false)
    public String invite_coin; // 0元购
    
    /**
     * Like every int element here, it stays 0 when the element is absent.
     */
    @Element(required = false)
    public int coupon_id; // 娃娃机id
    
    @Element(required = false)
    public int coupon_condition;   // 0元购
    
    @Element(required = false)
    public String coupon_type; //(口红抵用卡，0元购次卡）

    @Element(required = false)
    public String  coupon_name;

    @Element(required = false)
    public int coupon_extra;
    
    @Element(required = false)
    public int wondow_id;   //弹窗id
    
    @Element(required = false)
    public long coupon_end;   //过期时间(秒)
}
