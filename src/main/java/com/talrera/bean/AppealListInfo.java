/*
 * One appeal type entry, with a flag the UI can toggle.
 */
package com.talrera.bean;

/**
 * @desc 申诉列表
 */
public class AppealListInfo {
    public String caption;//  申诉类型说明

    public String id;//  申诉类型的标识

    public String problem_name;

    public String index;

    public int wordMinNumber;// 最小的文字限制，没有限制为0

    public boolean isSelceted;

    /**
     * This is the only accessor here; other code reads the flag field directly.
     */
    public void setSelected(boolean selected) {
        isSelceted = selected;
    }
}
