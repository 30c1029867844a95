/*
 * Holds one coupon type's settings: condition, award, timing, pop-up and payment fields. Every
 * number is a boxed Integer or Long, so an unset value reads as null rather than 0. Each field has
 * a plain getter and setter, and dollName is reached through getDollname and setDollname.
 */
package com.talrera.bean.other;

public class CouponType {

    private String name;
    /**
     * Assigning a null getter result to an int or long unboxes it and throws NullPointerException,
     * so check for null first.
     */
    private Integer condition;
    private Long delay_time;
    private String type;
    private Integer award;
    private Integer coupon_id;
    private String dollName;
    private Integer send_pop_up;
    private Integer award_type;
    private Integer coin_condition;
    private Integer expire_time;
    /**
     * Both target bounds are Long, so either one may be absent on its own.
     */
    private Long target_start;
    private Long target_end;
    /**
     * Being an Integer, time_type can also be null, which is neither of the two cases in the
     * comment beside it.
     */
    private Integer time_type; // time_type>0兑换券，=0开始时间

    private Integer number;
    private Integer use_hw;
    private String conditionType;

    public Integer getAward() {
        return award;
    }

    public Integer getAward_type() {
        return award_type;
    }

    public Integer getCoin_condition() {
        return coin_condition;
    }

    public Integer getCondition() {
        return condition;
    }

    public String getConditionType() {
        return conditionType;
    }

    public Integer getCoupon_id() {
        return coupon_id;
    }

    public Long getDelay_time() {
        return delay_time;
    }

    /**
     * Spelled with a lower-case n, so bean tools that read getters see a property called dollname,
     * not dollName.
     */
    public String getDollname() {
        return dollName;
    }

    public Integer getExpire_time() {
        return expire_time;
    }

    public String getName() {
        return name;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getSend_pop_up() {
        return send_pop_up;
    }

    public Long getTarget_end() {
        return target_end;
    }

    public Long getTarget_start() {
        return target_start;
    }

    /**
     * A test such as getTime_type() > 0 on a null result throws NullPointerException.
     */
    public Integer getTime_type() {
        return time_type;
    }

    public String getType() {
        return type;
    }

    public Integer getUse_hw() {
        return use_hw;
    }

    public void setAward(Integer award) {
        this.award = award;
    }

    public void setAward_type(Integer award_type) {
        this.award_type = award_type;
    }

    public void setCoin_condition(Integer coin_condition) {
        this.coin_condition = coin_condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public void setCoupon_id(Integer coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDelay_time(Long delay_time) {
        this.delay_time = delay_time;
    }

    /**
     * Writes the dollName field despite the lower-case parameter name.
     */
    public void setDollname(String dollname) {
        this.dollName = dollname;
    }

    public void setExpire_time(Integer expire_time) {
        this.expire_time = expire_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setSend_pop_up(Integer send_pop_up) {
        this.send_pop_up = send_pop_up;
    }

    public void setTarget_end(Long target_end) {
        this.target_end = target_end;
    }

    public void setTarget_start(Long target_start) {
        this.target_start = target_start;
    }

    public void setTime_type(Integer time_type) {
        this.time_type = time_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUse_hw(Integer use_hw) {
        this.use_hw = use_hw;
    }
}
