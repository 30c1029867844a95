/*
 * Holds one address read from a JSON field named "default", mapped by @SerializedName since
 * default is a reserved word in Java and cannot name a field.
 */
package com.talrera.module.dolls.dollsorder;

import com.google.gson.annotations.SerializedName;
import com.talrera.bean.dolls.AddressEntity;

import java.io.Serializable;

public class DefaultAddress implements Serializable {
    @SerializedName("default")
    private AddressEntity.DataBean.AddrsBean address;

    public AddressEntity.DataBean.AddrsBean getAddress() {
        return address;
    }

    public void setAddress(AddressEntity.DataBean.AddrsBean address) {
        this.address = address;
    }
}
