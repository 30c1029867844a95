/*
 * Holds two image strings, backImg and positiveImg, as public fields.
 */
package com.talrera.module.main;

public class MainSignLocalInfo {
    public String backImg;
    public String positiveImg;
}
