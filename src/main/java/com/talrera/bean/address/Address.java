/*
 * Holds one postal address: recipient name, phone, region ids, region names and street text, plus
 * a default flag and a selection flag. The region names are joined without separators to build the
 * display strings. It implements Serializable, so the whole object can be serialized with the
 * standard Java mechanism.
 */
package com.talrera.bean.address;

import java.io.Serializable;

/**
 * 地址实体
 */

public class Address implements Serializable {
    public int addressId;
    public String toName;
    public String areaId;
    public String cityId;
    public String townId;
    public String provinceId;
    public String phone;
    public String controlled;
    public String town;
    /**
     * The only private field; it changes only through setSelected, unlike the public fields.
     */
    private boolean selected;
    public String addr;
    public String province;//广东
    public String city;//中山
    public String area;//浦头
    public boolean defaultSelection;
    public String getPhone() {
        return phone;
    }

    public String getTown() {
        return town;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getAddr() {
        return addr;
    }

    public String getProvince() {
        return province;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getToName() {
        return toName;
    }

    /**
     * Joins province, city, area and town with no separators, so "A","B","C","D" gives "ABCD"; a
     * null part appears as the text null.
     */
    public String getCoarseAddress() {
        return province
                + city
                + area
                + town;
    }

    /**
     * Produces the getCoarseAddress text followed directly by addr.
     */
    public String getFullAddress() {
        return province
                + city
                + area
                + town
                + addr;
    }

    /**
     * Reports defaultSelection, which is kept apart from the selected flag.
     */
    public boolean isDefault() {
        return defaultSelection;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
