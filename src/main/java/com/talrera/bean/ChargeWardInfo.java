/*
 * Wraps one list of ZpInfo task entries in a single public field.
 */
package com.talrera.bean;

import java.util.List;

public class ChargeWardInfo {

    public List<ZpInfo> taskList;
}
