/*
 * Fixed set of abilities, each pairing an energy cost with a cooldown that callers read through
 * the two getters. getEntries returns the entries list built once from values().
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Ability {
    /**
     * Constructor arguments are energy cost and then cooldown, so SHIELD costs 35 with cooldown
     * 80, EMP costs 50 with 120, and DASH costs 20 with 25.
     */
    SHIELD(35, 80),
    EMP(50, 120),
    DASH(20, 25);

    private static final EnumEntries<Ability> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int energyCost;
    private final int cooldown;

    Ability(int energyCost, int cooldown) {
        this.energyCost = energyCost;
        this.cooldown = cooldown;
    }

    public final int getCooldown() {
        return this.cooldown;
    }

    public final int getEnergyCost() {
        return this.energyCost;
    }

    @NotNull
    public static EnumEntries<Ability> getEntries() {
        return $ENTRIES;
    }
}
