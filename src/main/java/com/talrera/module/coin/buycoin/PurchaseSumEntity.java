/*
 * Holds two PurchaseEntity lists as public fields: activityItems and purchaseItems.
 */
package com.talrera.module.coin.buycoin;

import java.util.List;

public class PurchaseSumEntity {
    public List<PurchaseEntity> activityItems;
    public List<PurchaseEntity> purchaseItems;
}
