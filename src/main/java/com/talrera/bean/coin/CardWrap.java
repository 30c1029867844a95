/*
 * Converts a parsed CardWrapNew into PurchaseEntity items, one per list entry, keeping the order
 * of getList().
 */
package com.talrera.bean.coin;

import java.util.ArrayList;
import java.util.List;

public class CardWrap {

    public List<PurchaseEntity> cardItems = new ArrayList<>();

    /**
     * A null getList() makes the loop throw NullPointerException.
     */
    public CardWrap(CardWrapNew cardWrapNew) {
        for (CardWrapNew.ListBean listBean : cardWrapNew.getList()) {
            cardItems.add(new PurchaseEntity(listBean));
        }
    }
}
