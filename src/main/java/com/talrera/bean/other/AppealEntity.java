/*
 * Pairs one appeal game record with a list of appeal reason entries.
 */
package com.talrera.bean.other;

import java.util.List;

/**
 * Describe:申诉
 **/
public class AppealEntity {
    public AppealGameRecord appealInfoInfoVo;
    public List<AppealListInfo> appealCatalog;
}
