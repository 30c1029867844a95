/*
 * Describes one selectable appeal option. Its only method, setSelected, writes the isSelceted flag
 * directly.
 */
package com.talrera.module.appeal;

public class AppealListInfo {

    public String caption;
    public String id;
    public String index;
    public String problem_name;
    public boolean isSelceted;
    public int wordMinNumber;

    public void setSelected(boolean isSelected) {
        isSelceted = isSelected;
    }
}
