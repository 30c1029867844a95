/*
 * Lowest region level, holding a town name and id; getSubRegion always returns null, so a walk
 * over BaseRegion children ends here.
 */
package com.talrera.bean.address;

import java.util.List;

public class District extends BaseRegion {
    private String divisionName;

    public District() {
    }

    public District(String id, String divisionName) {
        setId(id);
        this.divisionName = divisionName;
    }

    /**
     * The TownName accessors read and write divisionName, the same value that getRegionName
     * returns.
     */
    public String getTownName() {
        return divisionName;
    }

    public void setTownName(String divisionName) {
        this.divisionName = divisionName;
    }

    @Override
    public String getRegionName() {
        return divisionName;
    }

    @Override
    public List<? extends BaseRegion> getSubRegion() {
        return null;
    }
}
