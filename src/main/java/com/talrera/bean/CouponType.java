/*
 * Coupon type record holding condition, timing, naming, award and quantity fields. Almost all are
 * boxed Integer or Long, so each can be null and must be checked before unboxing. award_type and
 * coin_condition are public and also have accessors; every other field is private and reached
 * through a getter and setter pair.
 */
package com.talrera.bean;

/**
 * @desc 优惠券类型
 */
public class CouponType {

    private String condition_type;
    /**
     * target_start and target_end are separate Long values; nothing here checks that one comes
     * before the other.
     */
    private Long target_start;
    private String dollName;
    private Integer extra;
    private Integer condition;
    private Long delay_time;
    private String name;
    private Integer coupon_id;
    private Long target_end;
    private String type;
    public Integer award_type;
    private Integer time_type;
    public Integer coin_condition;
    private Integer expire_time;
    private Integer number;
    private Integer send_pop_up;
    private Integer use_hw;

    /**
     * Returns the boxed value; assigning it to an int while it is null throws
     * NullPointerException.
     */
    public Integer getAward_type() {
        return award_type;
    }

    public void setAward_type(Integer award_type) {
        this.award_type = award_type;
    }

    /**
     * The public field and this getter share one value, so a direct write to the field shows up
     * here.
     */
    public Integer getCoin_condition() {
        return coin_condition;
    }

    public void setCoin_condition(Integer coin_condition) {
        this.coin_condition = coin_condition;
    }

    public void setCondition_type(String condition_type) {
        this.condition_type = condition_type;
    }

    public String getCondition_type() {
        return condition_type;
    }

    public void setTarget_start(Long target_start) {
        this.target_start = target_start;
    }

    public Long getTarget_start() {
        return target_start;
    }

    /**
     * The accessor pair is spelled setDollname and getDollname while the field is dollName, so
     * code that matches by accessor name sees dollname.
     */
    public void setDollname(String dollName) {
        this.dollName = dollName;
    }

    public String getDollname() {
        return dollName;
    }

    public void setExtra(Integer extra) {
        this.extra = extra;
    }

    public Integer getExtra() {
        return extra;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Integer getCondition() {
        return condition;
    }

    /**
     * delay_time is a Long while expire_time is an Integer; keep these types when setting them.
     */
    public void setDelay_time(Long delay_time) {
        this.delay_time = delay_time;
    }

    public Long getDelay_time() {
        return delay_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public Integer getCoupon_id() {
        return coupon_id;
    }

    public void setTarget_end(Long target_end) {
        this.target_end = target_end;
    }

    public Long getTarget_end() {
        return target_end;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTime_type(Integer time_type) {
        this.time_type = time_type;
    }

    public Integer getTime_type() {
        return time_type;
    }

    public void setExpire_time(Integer expire_time) {
        this.expire_time = expire_time;
    }

    public Integer getExpire_time() {
        return expire_time;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getNumber() {
        return number;
    }

    public void setSend_pop_up(Integer send_pop_up) {
        this.send_pop_up = send_pop_up;
    }

    public Integer getSend_pop_up() {
        return send_pop_up;
    }

    /**
     * Same pattern as the other pairs: the getter returns the boxed value unchanged, null
     * included.
     */
    public Integer getUse_hw() {
        return use_hw;
    }

    public void setUse_hw(Integer use_hw) {
        this.use_hw = use_hw;
    }
}
