/*
 * A single string field, null until deserialized or set.
 */
package com.talrera.bean.other;

/**
 * 排行榜提示语
 */
public class RankTipEntity {

    public String rankDescription;
}
