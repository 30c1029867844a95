/*
 * The two sides a tank or projectile belongs to. The snapshot gives only ENEMY tanks an AI mode.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Team {
    PLAYER,
    ENEMY;

    private static final EnumEntries<Team> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<Team> getEntries() {
        return $ENTRIES;
    }
}
