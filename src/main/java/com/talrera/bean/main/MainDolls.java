/*
 * Describes one doll item for display: its id, name, icon, prices, stock and fragment counts, and
 * marketing and play details. Identity rests on dollId alone, since equals and hashCode both use
 * it. Lists and sets therefore treat two objects with the same id as one doll.
 */
package com.talrera.bean.main;

import android.text.TextUtils;

public class MainDolls {

        /**
         * doll_id : 3
         * doll_name : 金色侦探熊
         * price : 280.00
         * amount : 280
         */
        private String dollId;
        private String icon;
        private String name;
        private String price;
        private String amount;
        public long inStock;// 是否可以预约，-1 可预约,其他正常
        private String isFree;
        private int score;
        private int totalTradingValue;
        private String marketingIcon;
        public int totalStock;
        public int tradingNum;
        public int fragmentNum; //娃娃总碎片数
        public int userFragmentNum; //用户碎片数量
        public int coinType;
        public int commendType;// 推荐类型
        public String playTitle;
        public long preSaleTime;
        public int catchType;//抓取类型表示

        public String guaranteedDisplayPosition;

    /**
     * Equal only when the other object is a MainDolls or subclass with the same non-null dollId; a
     * null dollId leaves two distinct objects unequal, even if both ids are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MainDolls)) return false;
        MainDolls dolls = (MainDolls) o;
        return dollId != null && dollId.equals(dolls.getDollId());
    }

    /**
     * Returns an empty string when the field is null or empty, since TextUtils.isEmpty covers both
     * cases, so callers need no null check on the result.
     */
    public String getGuaranteedDisplayPosition() {
        if(TextUtils.isEmpty(guaranteedDisplayPosition))
        {
            return "";
        }
        return guaranteedDisplayPosition;
    }

    public void setGuaranteedDisplayPosition(String guaranteedDisplayPosition) {
        this.guaranteedDisplayPosition = guaranteedDisplayPosition;
    }

    public String getAmount() {
            return amount;
        }

        public String getDollId() {
            return dollId;
        }

        /**
         * Backed by the name field, which setDollName writes.
         */
        public String getDollName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getIsFree() {
        return isFree;
    }

    /**
     * Reads marketingIcon despite the shorter accessor name; setMarkeIcon writes it.
     */
    public String getMarkeIcon() {
        return marketingIcon;
    }

    public String getPrice() {
            return price;
        }

    public int getScore() {
        return score;
    }

    public int getTotal_trading_value() {
        return totalTradingValue;
    }

    public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDollId(String dollId) {
            this.dollId = dollId;
        }

        public void setDollName(String dollName) {
            this.name = dollName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setMarkeIcon(String marketingIcon) {
        this.marketingIcon = marketingIcon;
    }

    public void setPrice(String price) {
            this.price = price;
        }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTotal_trading_value(int totalTradingValue) {
        this.totalTradingValue = totalTradingValue;

    }


    /**
     * Throws NullPointerException when dollId is null, so give the object an id before putting it
     * in a HashSet or HashMap.
     */
    @Override
    public int hashCode() {
        return dollId.hashCode();
    }
}
