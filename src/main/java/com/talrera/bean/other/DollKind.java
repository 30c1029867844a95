/*
 * Holds four int counts for one doll type: the type itself, count, suitCount and selectCount, each
 * behind a getter and setter.
 */
package com.talrera.bean.other;

public class DollKind {

    private int dollType;
    private int count;
    private int suitCount;
    /**
     * All four start at 0 until their setters run.
     */
    private int selectCount;

    public int getCount() {
        return count;
    }

    public int getDollType() {
        return dollType;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public int getSuitCount() {
        return suitCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDollType(int dollType) {
        this.dollType = dollType;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public void setSuitCount(int suitCount) {
        this.suitCount = suitCount;
    }
}
