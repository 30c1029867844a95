package com.talrera.bean.coin;

/**
 * A coin package a friend can pay for: its price in yuan and description. selected is the list's
 * choice, set by RecyclerAdapter through setSelected.
 */
public class PayAgentItem {
    private String productId;
    private String rmb;
    private String charge_desc;
    private transient boolean selected;

    public String getProductId() {
        return productId;
    }

    public String getRmb() {
        return rmb;
    }

    public String getCharge_desc() {
        return charge_desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
