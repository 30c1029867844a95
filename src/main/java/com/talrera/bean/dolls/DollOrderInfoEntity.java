/*
 * Carries a public list of UserDollsEntity.Dolls entries, null until assigned.
 */
package com.talrera.bean.dolls;

import com.talrera.bean.other.UserDollsEntity;

import java.util.List;

public class DollOrderInfoEntity {
    public List<UserDollsEntity.Dolls> dollList;
}
