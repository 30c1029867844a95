/*
 * Carries a single jumpSource string.
 */
package com.talrera.bean.other;

public class TaskYIngliuBean {
    public String jumpSource;
}
