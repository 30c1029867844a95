/*
 * Carries a list of collected dolls, where each entry is a Bean made of plain private fields with
 * matching getters and setters.
 */
package com.talrera.module.collection;

import java.util.List;

public class CollectedDoll {

    /**
     * Stays null until setCollectionDolls is called, and the getter returns the stored list
     * itself.
     */
    private List<Bean> collectionDolls;

    public List<Bean> getCollectionDolls() {
        return collectionDolls;
    }

    public void setCollectionDolls(List<Bean> collectionDolls) {
        this.collectionDolls = collectionDolls;
    }

    /**
     * Static nested, so a Bean can be created and filled without an enclosing CollectedDoll
     * instance.
     */
    public static class Bean {

        /**
         * amount and h5amount are ints that default to 0 when never set, while playAmount is a
         * String that stays null.
         */
        private int amount;
        /**
         * dollId, dollImg and dollName are Strings that stay null unless set.
         */
        private String dollId;
        private String dollImg;
        private String dollName;
        private int h5amount;
        private String playAmount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getDollId() {
            return dollId;
        }

        public void setDollId(String dollId) {
            this.dollId = dollId;
        }

        public String getDollImg() {
            return dollImg;
        }

        public void setDollImg(String dollImg) {
            this.dollImg = dollImg;
        }

        public String getDollName() {
            return dollName;
        }

        public void setDollName(String dollName) {
            this.dollName = dollName;
        }

        public int getH5amount() {
            return h5amount;
        }

        public void setH5amount(int h5amount) {
            this.h5amount = h5amount;
        }

        public String getPlayAmount() {
            return playAmount;
        }

        public void setPlayAmount(String playAmount) {
            this.playAmount = playAmount;
        }
    }
}
