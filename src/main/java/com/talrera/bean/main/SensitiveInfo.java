/*
 * Carries a single text string in one public field.
 */
package com.talrera.bean.main;

public class SensitiveInfo {

    /**
     * text : 平台答疑：升级了903请示对每一个朋友
     */

    public String text;
}
