package com.talrera.bean.coin;

import java.io.Serializable;
import java.util.List;

/**
 * A purchasable coin package, card or offer. rmb and original are prices in yuan; amount is the
 * coins bought, totalAmount the coins with bonuses, zfbAward/alipayAward the extra coins for
 * paying by Alipay. chargeType tells the kind (4 week card, 5 month card, 6 coupon pack, 10 gift
 * package, ...); dayCoin, purchased and current describe a coin card; leftItem and
 * secKillLeftTime (seconds) a limited offer; pop* and dollList the gift tip of a package.
 */
public class PurchaseEntity implements Serializable {
    private String productId;
    public float rmb;
    public float original;
    public int amount;
    public int awardAmount;
    public int totalAmount;
    public int zfbAward;
    public int alipayAward;
    public int chargeType;
    public int defaultPayType;
    public String desc;
    public String icon;
    private String picture;
    private String buyName;
    public String discountV2;
    public Integer leftItem;
    public long secKillLeftTime;
    private int dayCoin;
    private boolean purchased;
    public String current;
    public String getTimes;
    public String popTitle;
    public String popImg;
    public String popDesc;
    public List<String> dollList;
    public List<PlayCoinInfo> couponList;
    private transient boolean selected;

    public PurchaseEntity() {
    }

    /**
     * A coin card item of the card list: getTimes is its daily coins, and it counts as purchased
     * once the user has bought up to its limit.
     */
    public PurchaseEntity(CardWrapNew.ListBean bean) {
        productId = bean.getProductId();
        rmb = bean.getRmb();
        original = bean.getOriginal();
        amount = bean.getAmount();
        awardAmount = bean.getAwardAmount();
        totalAmount = bean.getTotalAmount();
        zfbAward = bean.getZfbAward();
        alipayAward = bean.getAlipayAward();
        chargeType = bean.getChargeType();
        defaultPayType = bean.getDefaultPayType();
        desc = bean.getDesc();
        icon = bean.getIcon();
        picture = bean.getPicture();
        buyName = bean.getBuyName();
        leftItem = bean.getLeftItem();
        current = bean.getCurrent();
        dayCoin = bean.getGetTimes();
        getTimes = String.valueOf(bean.getGetTimes());
        purchased = bean.getBuyLimitNum() > 0 && bean.getBuyLimit() >= bean.getBuyLimitNum();
        popTitle = bean.getPopTitle();
        popImg = bean.getPopImg();
        popDesc = bean.getPopDesc();
        dollList = bean.getDollList();
    }

    public String getProductId() {
        return productId;
    }

    public float getRmb() {
        return rmb;
    }

    public float getOriginal() {
        return original;
    }

    public int getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicture() {
        return picture;
    }

    public String getBuyName() {
        return buyName;
    }

    /**
     * chargeType 5 is the month card, 4 the week card.
     */
    public boolean isMonthCard() {
        return chargeType == 5;
    }

    public int getDayCoin() {
        return dayCoin;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
