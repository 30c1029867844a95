/*
 * Holds a private list of collected doll entries, each with an id, a name, an image and three
 * amount fields behind plain getters and setters.
 */
package com.talrera.bean;

import java.util.List;

public class CollectedDoll {


    /**
     * Null until setCollectionDolls runs; the getter returns this same list reference, so changes
     * made through it show here.
     */
    private List<Bean> collectionDolls;

    public List<Bean> getCollectionDolls() {
        return collectionDolls;
    }

    public void setCollectionDolls(List<Bean> collectionDolls) {
        this.collectionDolls = collectionDolls;
    }

    /**
     * Static nested, so a Bean can be created without a CollectedDoll instance.
     */
    public static class Bean {

        private int amount;
        private String dollId;
        private String dollImg;
        private String dollName;
        /**
         * Kept as int, while playAmount below is stored as a String.
         */
        private int h5amount;
        /**
         * A String, so numeric use needs parsing by the caller.
         */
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
