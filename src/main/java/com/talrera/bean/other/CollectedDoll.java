/*
 * Keeps a list of collected doll entries with a more flag, all behind getters and setters. Each
 * Bean stores name, icon, price and dollId as strings and amount and h5amount as ints.
 */
package com.talrera.bean.other;

import java.util.List;

public class CollectedDoll {

    private boolean more;
    /**
     * Null until setList runs; getList hands back the same reference, so callers that change it
     * change this object's list.
     */
    private List<Bean> list;

    public List<Bean> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }

    public void setList(List<Bean> list) {
        this.list = list;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public static class Bean {

        private String name;
        private String icon;
        private int amount;
        private String price;
        private String dollId;
        /**
         * Kept apart from amount and read through its own getter; neither value is derived from
         * the other in this class.
         */
        private int h5amount;

        public int getAmount() {
            return amount;
        }

        public String getDollId() {
            return dollId;
        }

        public int getH5amount() {
            return h5amount;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setDollId(String dollId) {
            this.dollId = dollId;
        }

        public void setH5amount(int h5amount) {
            this.h5amount = h5amount;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
