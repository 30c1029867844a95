/*
 * Wraps one boolean flag, set at construction and changeable later through setConflict.
 */
package com.talrera.bean;

/**
 * @desc 冲突信息
 */
public class ConflictInfo {
    private boolean isConflict;


    public ConflictInfo(boolean isConflict) {
        this.isConflict = isConflict;
    }

    public boolean isConflict() {
        return isConflict;
    }

    public void setConflict(boolean conflict) {
        isConflict = conflict;
    }
}
