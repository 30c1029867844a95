/*
 * Groups one AppealGameRecord with a list of AppealListInfo entries, both as public fields.
 */
package com.talrera.module.appeal;

import java.util.List;

public class AppealEntity {

    public AppealGameRecord gameRecord;
    public List<AppealListInfo> appeal_catalog;

}
