/*
 * Serializable holder of two counts and three lists of UserDollsEntity.Dolls; serialization
 * succeeds only if those elements are serializable too.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

public class DollWrap implements Serializable{

    public int count;
    public int noSubmitCount;
    public List<UserDollsEntity.Dolls> list;
    public List<UserDollsEntity.Dolls> activityDollList;
    public List<UserDollsEntity.Dolls> catchDollList;
}
