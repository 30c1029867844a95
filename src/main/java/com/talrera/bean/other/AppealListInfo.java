/*
 * Holds one appeal reason entry with its minimum word count and a selection flag.
 */
package com.talrera.bean.other;

/**
 * Describe:请求类型申述
 **/
public class AppealListInfo {
    /**
     * Writes the public isSelceted field, which callers can also read or set directly.
     */
    public void setSelected(boolean selceted) {
        isSelceted = selceted;
    }

    public String reasonName;
    public String index;
    public String caption;
    public boolean isSelceted;
    public int wordMinNumber;
    public String reasonId;
}
