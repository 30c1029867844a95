/*
 * Shop upgrades, each with a base cost and a maximum rank. The price grows linearly with rank.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Upgrade {
    ARMOR(90, 3),
    FIREPOWER(100, 3),
    MOBILITY(80, 2),
    CAPACITOR(70, 3),
    FORTIFICATION(75, 3);

    private static final EnumEntries<Upgrade> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int initialCost;
    private final int maxRank;

    Upgrade(int initialCost, int maxRank) {
        this.initialCost = initialCost;
        this.maxRank = maxRank;
    }

    public final int getInitialCost() {
        return this.initialCost;
    }

    public final int getMaxRank() {
        return this.maxRank;
    }

    /**
     * Accepts rank 0 to maxRank inclusive and throws IllegalArgumentException otherwise. It
     * returns initialCost times (rank + 1), so ARMOR costs 90, 180, 270 and 360 for ranks 0 to 3.
     */
    public final int price(int rank) {
        boolean inRange = rank >= 0 && rank <= this.maxRank;
        if (!inRange) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return this.initialCost * (rank + 1);
    }

    @NotNull
    public static EnumEntries<Upgrade> getEntries() {
        return $ENTRIES;
    }
}
