/*
 * Holds one conflict flag, set in the constructor and changeable later through setConflict.
 */
package com.talrera.bean.other;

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
