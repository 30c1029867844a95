/*
 * Pairs one appeal game record with the list of appeal types that can be chosen.
 */
package com.talrera.bean;

import java.util.List;

public class AppealEntity {
    public AppealGameRecord gameRecord;
    public List<AppealListInfo> appeal_catalog;
}
