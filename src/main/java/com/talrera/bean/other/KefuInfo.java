/*
 * Customer service info with level and roi strings; the int customService is exposed only as a
 * boolean.
 */
package com.talrera.bean.other;

public class KefuInfo {


    // 是否应用客服渠道工具，大于0为是
    private int customService;

    private String level;
    private String roi;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRoi() {
        return roi;
    }

    public void setRoi(String roi) {
        this.roi = roi;
    }

    /**
     * 2 gives true, while 0 or -1 give false.
     */
    public boolean isCustomService() {
        return customService > 0;
    }

    public void setCustomService(int customService) {
        this.customService = customService;
    }
}
