/*
 * Kinds of pickup that carry no data. Each Pickup's kind is copied into its PickupView.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PickupKind {
    HEALTH,
    SHIELD,
    ENERGY,
    AMMO,
    REPAIR_BASE,
    EXTRA_LIFE;

    private static final EnumEntries<PickupKind> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PickupKind> getEntries() {
        return $ENTRIES;
    }
}
