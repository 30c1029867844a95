/*
 * Holds a single integer count named unRevTask.
 */
package com.talrera.bean.other;

public class UnReadTask {

    public int unRevTask;
}
