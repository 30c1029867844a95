/*
 * Represents one ranking row with user id, nick, avatar, rank, catch count, pendant, and button
 * text and link strings, with no logic.
 */
package com.talrera.bean;

public class RankInfo{
    public String avatar;
    public String buttonLink;
    public String buttonTest;
    public String catchCount;
    public String nick;
    public String pendant;
    public int rank;
    public String userId;
}
