/*
 * Pairs a boolean flag with a long time value, both public.
 */
package com.talrera.bean.main;

public class PlayingGameInfo {
    public boolean keep;//护体是否同意
    public long time;//护体时间
}
