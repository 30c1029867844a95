/*
 * Flat ranking row; RankEntity fills userId and catchCount as strings from int values.
 */
package com.talrera.bean.other;

public class RankInfo {
    public String avatar;
    public String nick;
    public int rank;
    public String catchCount;
    public String userId;
    public String buttonTest;
    public String buttonLink;
    public String pendant;
}
