/*
 * Region level that holds an area name and its District children; getTownDtoList and getSubRegion
 * both return that same list.
 */
package com.talrera.bean.address;

import java.util.List;

public class County extends BaseRegion {
    private String areaName;
    private List<District> list;

    public County() {
    }

    /**
     * Sets the id through setId; the District list stays null until setTownDtoList runs.
     */
    public County(String id, String areaName) {
        this.areaName = areaName;
        setId(id);
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String getRegionName() {
        return areaName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return list;
    }

    public List<District> getTownDtoList() {
        return list;
    }

    public void setTownDtoList(List<District> list) {
        this.list = list;
    }
}
