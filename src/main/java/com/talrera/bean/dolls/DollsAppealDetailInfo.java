/*
 * Wraps a public list of DollsAppealDetailEntity items named infoList, null until assigned.
 */
package com.talrera.bean.dolls;

import java.util.List;

public class DollsAppealDetailInfo {

    public List<DollsAppealDetailEntity> infoList;
}
