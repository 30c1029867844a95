/*
 * Holds a list of ActInfo entries behind a plain getter and setter pair.
 */
package com.talrera.bean.main;

import com.talrera.bean.other.ActInfo;

import java.util.List;

public class ActCenterEntity {
    List<ActInfo> list;

    public List<ActInfo> getList() {
        return list;
    }

    public void setList(List<ActInfo> list) {
        this.list = list;
    }
}
