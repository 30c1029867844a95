/*
 * Middle region level that holds a city name and its County children; getRegionName and
 * getSubRegion expose both through the BaseRegion contract.
 */
package com.talrera.bean.address;

import java.util.List;

public class City extends BaseRegion {
    private String cityName;
    private List<County> areaList;

    public City() {
    }

    /**
     * Sets the id through BaseRegion's setId and leaves the County list null until setAreaDtoList
     * runs.
     */
    public City(String id, String cityName) {
        this.cityName = cityName;
        setId(id);
    }

    /**
     * The AreaDto accessors read and write areaList, the same list that getSubRegion returns.
     */
    public List<County> getAreaDtoList() {
        return areaList;
    }

    public String getCityName() {
        return cityName;
    }

    public void setAreaDtoList(List<County> areaList) {
        this.areaList = areaList;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getRegionName() {
        return cityName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return areaList;
    }
}
