/*
 * Difficulty levels, each carrying three integer adjustments read through getters: a health bonus,
 * a damage bonus and a move reduction.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Difficulty {
    /**
     * EASY adds nothing, NORMAL adds 1 health only, and HARD adds 2 health, 1 damage and 1 move
     * reduction.
     */
    EASY(0, 0, 0),
    NORMAL(1, 0, 0),
    HARD(2, 1, 1);

    private static final EnumEntries<Difficulty> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int healthBonus;
    private final int damageBonus;
    private final int moveReduction;

    /**
     * Argument order is health bonus, damage bonus, move reduction.
     */
    Difficulty(int healthBonus, int damageBonus, int moveReduction) {
        this.healthBonus = healthBonus;
        this.damageBonus = damageBonus;
        this.moveReduction = moveReduction;
    }

    public final int getDamageBonus() {
        return this.damageBonus;
    }

    public final int getHealthBonus() {
        return this.healthBonus;
    }

    public final int getMoveReduction() {
        return this.moveReduction;
    }

    @NotNull
    public static EnumEntries<Difficulty> getEntries() {
        return $ENTRIES;
    }
}
