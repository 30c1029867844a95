/*
 * AI modes of an enemy tank. The snapshot reports a mode only for ENEMY tanks and null for
 * players.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EnemyMode {
    HUNT_PLAYER,
    ATTACK_BASE,
    BREAK_WALL,
    STUNNED;

    private static final EnumEntries<EnemyMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EnemyMode> getEntries() {
        return $ENTRIES;
    }
}
