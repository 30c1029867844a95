/*
 * Holds one chip amount as an int, which reads 0 until set.
 */
package com.talrera.bean.other;

public class CardTaskGetInfo {
    public int chipAmount;//数量
}
