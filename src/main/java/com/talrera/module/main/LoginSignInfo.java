/*
 * Holds the login-sign data as private strings with plain getters and setters, plus one nested
 * SignStyleInfo for the sign-in look. IMainMVP parses into the com.talrera.bean.main class of the
 * same name, not this one.
 */
package com.talrera.module.main;

public class LoginSignInfo {
    /**
     * Every count here, including days, is a String, so callers must parse the text before doing
     * any arithmetic with it.
     */
    private String vipLebei;
    private String totalLebei;
    private String tomorrowLebei;
    private String days;
    private String lebei;
    private String signDesc;
    /**
     * This stays null unless it is set, so getSignStyle can return null.
     */
    private SignStyleInfo signStyle;

    public SignStyleInfo getSignStyle() {
        return signStyle;
    }

    public void setSignStyle(SignStyleInfo signStyle) {
        this.signStyle = signStyle;
    }

    public String getVipLebei() {
        return vipLebei;
    }

    public void setVipLebei(String vipLebei) {
        this.vipLebei = vipLebei;
    }

    public String getTotalLebei() {
        return totalLebei;
    }

    public void setTotalLebei(String totalLebei) {
        this.totalLebei = totalLebei;
    }

    public String getTomorrowLebei() {
        return tomorrowLebei;
    }

    public void setTomorrowLebei(String tomorrowLebei) {
        this.tomorrowLebei = tomorrowLebei;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getLebei() {
        return lebei;
    }

    public void setLebei(String lebei) {
        this.lebei = lebei;
    }

    public String getSignDesc() {
        return signDesc;
    }

    public void setSignDesc(String signDesc) {
        this.signDesc = signDesc;
    }
}
