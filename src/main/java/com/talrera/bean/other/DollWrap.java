/*
 * Groups a total count, a submit count and several doll lists, and implements Serializable.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DollWrap implements Serializable {
    public int totalCount;
    public List<UserDollsEntity.Dolls> dollList;
    public List<UserDollsEntity.Dolls> convertibleList;
    public List<UserDollsEntity.Dolls> chooseDollList;
    public int canSubmitCount;
    /**
     * These two lists start empty and non-null, while the other three lists stay null until
     * assigned.
     */
    public List<UserDollsEntity.Dolls> activityDollList = new ArrayList<>();   // 活动娃娃
    public List<UserDollsEntity.Dolls> catchDollList = new ArrayList<>();
}
