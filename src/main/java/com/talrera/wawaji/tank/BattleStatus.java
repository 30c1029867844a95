/*
 * Battle states a snapshot can report, from READY, RUNNING and PAUSED to STAGE_CLEARED, VICTORY
 * and DEFEAT, with getEntries listing them in order.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BattleStatus {
    READY,
    RUNNING,
    PAUSED,
    STAGE_CLEARED,
    VICTORY,
    DEFEAT;

    private static final EnumEntries<BattleStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BattleStatus> getEntries() {
        return $ENTRIES;
    }
}
