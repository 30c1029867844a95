/*
 * Top region level that holds a province name and its City children. getRegionName and
 * getSubRegion expose both through BaseRegion, so repeated getSubRegion calls walk from Province
 * to City to County to District.
 */
package com.talrera.bean.address;

import java.util.List;

public class Province extends BaseRegion {
    private String provinceName;
    private List<City> cityList;

    public Province() {
    }

    /**
     * Sets the id through setId; cityList stays null until setCityList runs.
     */
    public Province(String id, String provinceName) {
        setId(id);
        this.provinceName = provinceName;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    @Override
    public String getRegionName() {
        return provinceName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return cityList;
    }
}
