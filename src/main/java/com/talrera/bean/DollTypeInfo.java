/*
 * Wraps a list of DollTypeItemInfo entries, and the field stays null until setDollTypes is called.
 */
package com.talrera.bean;

import java.util.List;

public class DollTypeInfo {
    private List<DollTypeItemInfo> dollTypes;

    public List<DollTypeItemInfo> getDollTypes() {
        return dollTypes;
    }

    public void setDollTypes(List<DollTypeItemInfo> dollTypes) {
        this.dollTypes = dollTypes;
    }
}
