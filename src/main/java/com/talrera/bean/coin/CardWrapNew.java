/*
 * Holds one purchase-card response: a list of ListBean entries plus two activity texts, each entry
 * carrying coin amounts, purchase limits, prices, display texts and an optional coupon list.
 * CardWrap walks getList() and turns each ListBean into a PurchaseEntity, while PlayCoinInfo
 * copies the desc and timeDesc of a CouponListBean. Every field is stored and read back unchanged,
 * with no validation or derived values. Fields left unset keep Java defaults: zero for numbers and
 * null for strings and lists.
 */
package com.talrera.bean.coin;

import java.util.List;

public class CardWrapNew {

    /**
     * Stays null until setList is called; getList then hands out this same list object, so edits
     * made through it change this bean's contents.
     */
    private List<ListBean> list;
    /**
     * alipayActText and unionPayActText are public and read or written directly, with no
     * accessors; each is null until assigned.
     */
    public String alipayActText;
    public String unionPayActText;

    /**
     * Returns the stored reference itself, not a copy; CardWrap iterates it directly, so a null
     * list makes that constructor throw NullPointerException.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One purchasable entry; CardWrap turns each instance into one PurchaseEntity, so the order of
     * list is kept in CardWrap.cardItems.
     */
    public static class ListBean {

        /**
         * alipayAward and zfbAward are separate fields with their own getters and setters; nothing
         * here keeps them in step.
         */
        private int alipayAward;//优惠：赠送
        private int amount;//币 数
        private int awardAmount;//赠送币数
        /**
         * Nothing here compares buyLimit with buyLimitNum or blocks a purchase; any limit check
         * must be done by the code that reads them.
         */
        private int buyLimit;//已购买
        private int buyLimitNum;//限购
        private String buyName;
        private String buyTag;// 限时优惠标识
        private int cardReward;
        private int chargeType;
        private int chargeTypeNew;
        /**
         * Null unless set; each CouponListBean in it can be turned into a PlayCoinInfo.
         */
        private List<CouponListBean> couponList;
        /**
         * current and discount are kept as text, so a caller needing a numeric value must parse
         * them itself.
         */
        private String current;//优惠金额
        private int defaultPayType;
        private String desc;
        private String discount;
        private int displayArea;
        /**
         * Null unless set, so a caller must check it before iterating.
         */
        private List<String> dollList;//获得的娃娃
        private String extraDesc;
        private int getTimes;
        private String icon;
        /**
         * leftItem, totalAmount and totalSaleNum are stored independently; no code here derives
         * one from the others or keeps them consistent.
         */
        private int leftItem;//剩余数量

        private String namePic;

        /**
         * original and rmb are floats while worldRmb is an int; each is stored exactly as given,
         * with no rounding or conversion between them.
         */
        private float original;//原价

        private String picture;//图片

        private String popDesc;// 最上面副标题
        private String popImg;

        private String popTitle;// 最上面主标题

        private String productId;
        private float rmb;

        private String title;// 底部文字
        private int totalAmount;//总共出的产品数量
        private int totalSaleNum;// 已售产品数量
        private int userLimit;
        private int worldRmb;

        public int getAlipayAward() {
            return alipayAward;
        }

        public int getAmount() {
            return amount;
        }

        public int getAwardAmount() {
            return awardAmount;
        }

        public int getBuyLimit() {
            return buyLimit;
        }

        public int getBuyLimitNum() {
            return buyLimitNum;
        }

        public String getBuyName() {
            return buyName;
        }

        public String getBuyTag() {
            return buyTag;
        }

        public int getCardReward() {
            return cardReward;
        }

        public int getChargeType() {
            return chargeType;
        }

        public int getChargeTypeNew() {
            return chargeTypeNew;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public String getCurrent() {
            return current;
        }

        public int getDefaultPayType() {
            return defaultPayType;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscount() {
            return discount;
        }

        public int getDisplayArea() {
            return displayArea;
        }

        public List<String> getDollList() {
            return dollList;
        }

        public String getExtraDesc() {
            return extraDesc;
        }

        public int getGetTimes() {
            return getTimes;
        }

        public String getIcon() {
            return icon;
        }

        public int getLeftItem() {
            return leftItem;
        }

        public String getNamePic() {
            return namePic;
        }

        public float getOriginal() {
            return original;
        }

        public String getPicture() {
            return picture;
        }

        public String getPopDesc() {
            return popDesc;
        }

        public String getPopImg() {
            return popImg;
        }

        public String getPopTitle() {
            return popTitle;
        }

        public String getProductId() {
            return productId;
        }

        public float getRmb() {
            return rmb;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getTotalSaleNum() {
            return totalSaleNum;
        }

        public int getUserLimit() {
            return userLimit;
        }

        public int getWorldRmb() {
            return worldRmb;
        }

        public int getZfbAward() {
            return zfbAward;
        }

        /**
         * Declared after its getter, which has no effect: getZfbAward returns whatever setZfbAward
         * last stored, or 0.
         */
        private int zfbAward;


        /**
         * The setters store values as given, with no range or null checks, so negative counts or
         * null lists pass through unchanged.
         */
        public void setAlipayAward(int alipayAward) {
            this.alipayAward = alipayAward;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAwardAmount(int awardAmount) {
            this.awardAmount = awardAmount;
        }

        public void setBuyLimit(int buyLimit) {
            this.buyLimit = buyLimit;
        }

        public void setBuyLimitNum(int buyLimitNum) {
            this.buyLimitNum = buyLimitNum;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        public void setBuyTag(String buyTag) {
            this.buyTag = buyTag;
        }

        public void setCardReward(int cardReward) {
            this.cardReward = cardReward;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public void setChargeTypeNew(int chargeTypeNew) {
            this.chargeTypeNew = chargeTypeNew;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public void setDefaultPayType(int defaultPayType) {
            this.defaultPayType = defaultPayType;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setDisplayArea(int displayArea) {
            this.displayArea = displayArea;
        }

        public void setDollList(List<String> dollList) {
            this.dollList = dollList;
        }

        public void setExtraDesc(String extraDesc) {
            this.extraDesc = extraDesc;
        }

        public void setGetTimes(int getTimes) {
            this.getTimes = getTimes;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLeftItem(int leftItem) {
            this.leftItem = leftItem;
        }

        public void setNamePic(String namePic) {
            this.namePic = namePic;
        }

        public void setOriginal(float original) {
            this.original = original;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPopDesc(String popDesc) {
            this.popDesc = popDesc;
        }

        public void setPopImg(String popImg) {
            this.popImg = popImg;
        }

        public void setPopTitle(String popTitle) {
            this.popTitle = popTitle;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRmb(float rmb) {
            this.rmb = rmb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalSaleNum(int totalSaleNum) {
            this.totalSaleNum = totalSaleNum;
        }

        public void setUserLimit(int userLimit) {
            this.userLimit = userLimit;
        }

        public void setWorldRmb(int worldRmb) {
            this.worldRmb = worldRmb;
        }

        public void setZfbAward(int zfbAward) {
            this.zfbAward = zfbAward;
        }


        /**
         * One coupon attached to an entry; PlayCoinInfo copies desc and timeDesc from it but not
         * number.
         */
        public static class CouponListBean {

            private String desc;
            private int number;
            private String timeDesc;

            public String getDesc() {
                return desc;
            }

            public int getNumber() {
                return number;
            }

            public String getTimeDesc() {
                return timeDesc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setTimeDesc(String timeDesc) {
                this.timeDesc = timeDesc;
            }
        }
    }
}
