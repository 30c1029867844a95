package com.talrera.bean.coin;

/**
 * The player's gold (GoldConvertModel's myGold and ChangeGoldToAmount answers): the balance left,
 * as text.
 */
public class GoldConvertInfo {
    private String gold;

    public String getGold() {
        return gold;
    }
}
