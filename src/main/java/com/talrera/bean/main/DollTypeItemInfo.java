package com.talrera.bean.main;

import java.io.Serializable;

/**
 * A machine category of the home page: dollType is the key sent to the machine list ("-1" is the
 * cached default list).
 */
public class DollTypeItemInfo implements Serializable {
    private String dollType;
    private String typeName;
    private String typeIcon;

    public String getDollType() {
        return dollType;
    }

    public void setDollType(String dollType) {
        this.dollType = dollType;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeIcon() {
        return typeIcon;
    }

    public void setTypeIcon(String typeIcon) {
        this.typeIcon = typeIcon;
    }
}
