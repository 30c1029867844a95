/*
 * Wraps a list of FindInfo entries in one public field.
 */
package com.talrera.bean.main;

import java.util.List;

public class FinaBaseInfo {
    public List<FindInfo> list;
}
