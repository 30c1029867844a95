/*
 * Holds a single rankDescription string as a public field, with no logic.
 */
package com.talrera.bean;

public class RankTipEntity {
    public String rankDescription;
}
