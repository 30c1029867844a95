/*
 * Closed set of achievement identifiers that carry no data of their own, with getEntries listing
 * them in declaration order.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Achievement {
    FIRST_KILL,
    COMBO_MASTER,
    BOSS_HUNTER,
    PERFECT_STAGE,
    VETERAN;

    private static final EnumEntries<Achievement> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Achievement> getEntries() {
        return $ENTRIES;
    }
}
