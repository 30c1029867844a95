package com.talrera.bean.address;

import java.util.List;

/**
 * The towns (streets) of a county; an empty list means the county has none.
 */
public class TownEntity {
    private List<District> list;

    public List<District> getList() {
        return list;
    }
}
