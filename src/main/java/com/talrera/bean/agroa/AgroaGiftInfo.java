package com.talrera.bean.agroa;

/**
 * A gift that can be sent to the host; price is in coins.
 */
public class AgroaGiftInfo {
    public String id;
    public String name;
    public String img;
    public int price;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
