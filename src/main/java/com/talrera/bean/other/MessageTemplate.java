/*
 * Holds a role value, three double ratios and the template strings chosen for that role.
 */
package com.talrera.bean.other;

public class MessageTemplate {
    //消息模板类型
    public int role;
    //收益百分比
    public double gilding;
    public double spread;
    public double cinnabar;
    //根据用户角色获取的消息模板
    public String[] template;
}
