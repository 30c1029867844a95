/*
 * One ranking row: position, user details and a catch count stored as text.
 */
package com.talrera.module.ranklist;

public class RankInfo {

    public int rank;
    public String nick;
    public String avatar;
    public String userId;
    public String catchCount;
}
