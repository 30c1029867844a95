/*
 * Declares an empty class with no fields or methods.
 */
package com.talrera.bean.other;

public class ChangeDollsInfo {
}
