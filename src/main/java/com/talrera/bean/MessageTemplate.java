/*
 * Holds a role, three double amounts and an array of template strings.
 */
package com.talrera.bean;

public class MessageTemplate {

    /**
     * 普通用户1  主播2
     */
    public int role;

    /**
     * 神烛
     */
    public double spread;

    /**
     * 镀金
     */
    public double gilding;

    /**
     * 朱砂
     */
    public double cinnabar;

    /**
     * 0 为关闭
     */
    public String[] template;
}
