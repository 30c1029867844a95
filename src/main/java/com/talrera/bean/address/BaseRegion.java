package com.talrera.bean.address;

import java.io.Serializable;
import java.util.List;

/**
 * One level of the address picker (province, city, county, town): its id, its name and the
 * regions below it. selected is the picker's highlight.
 */
public abstract class BaseRegion implements Serializable {
    private String id;
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public abstract String getRegionName();

    public abstract List<? extends BaseRegion> getSubRegion();
}
