/*
 * Holds a list of doll entries with ids, icon, name, price, score, stock and a selected flag, each
 * read and written through getters and setters. Only the entries implement Serializable; the
 * wrapper does not. The selected flag starts false and changes only through setSelected.
 */
package com.talrera.bean.other;

import java.io.Serializable;
import java.util.List;

public class StyleDollWrap {
    public List<Bean> list;

    public static class Bean implements Serializable {
        private String catchId;
        private String dollId;
        private String icon;
        private String name;
        /**
         * Price is a float, so decimal values such as 0.1 are stored approximately, which matters
         * when comparing or summing them.
         */
        private float price;
        private int score;
        private int stock;
        private boolean selected;

        /**
         * Returns false until setSelected(true) is called on this entry.
         */
        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCatchId() {
            return catchId;
        }

        public void setCatchId(String catchId) {
            this.catchId = catchId;
        }

        public String getDollId() {
            return dollId;
        }

        public void setDollId(String dollId) {
            this.dollId = dollId;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
