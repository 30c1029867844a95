/*
 * Plain holder for a draw result code and the integral value that comes with it.
 */
package com.talrera.bean.wawajiLive;

/**
 * 开奖结果
 */

public class ResultInfo {
    public int result;
    public int integral;
}
