/*
 * Wraps a list of doll entries, each with an id, a name, an icon, a float price, an int score and
 * a selected flag, all reached through getters and setters.
 */
package com.talrera.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested Bean implements Serializable; this wrapper does not, so Java serialization works
 * on single entries and not on the whole wrapper.
 */
public class StyleDollWrap {
    public List<Bean> dolls;

    public static class Bean implements Serializable{
        /**
         * The id is kept as a String, so comparing two entries by id needs equals, not ==.
         */
        private String dollId;
        private String dollName;
        private String icon;
        /**
         * A float cannot hold every decimal price exactly; for example, 0.1 is stored as a nearby
         * binary value.
         */
        private float price;
        private int score;
        /**
         * Defaults to false, so an entry counts as unselected until setSelected(true) is called;
         * the getter follows the boolean isSelected naming.
         */
        private boolean selected;

        public String getDollId() {
            return dollId;
        }

        public String getDollName() {
            return dollName;
        }

        public String getIcon() {
            return icon;
        }

        public float getPrice() {
            return price;
        }

        public int getScore() {
            return score;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setDollId(String dollId) {
            this.dollId = dollId;
        }

        public void setDollName(String dollName) {
            this.dollName = dollName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
