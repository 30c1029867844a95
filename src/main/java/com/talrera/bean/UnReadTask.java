/*
 * Carries one int count, unRevTask, as a public field that defaults to 0.
 */
package com.talrera.bean;

public class UnReadTask {
    public int unRevTask;
}
