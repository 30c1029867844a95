// Stand-in for CityPickerView (no registry serves it): a small working replacement written from
// this app's callers, with only the members they use.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
