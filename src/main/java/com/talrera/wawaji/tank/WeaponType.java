/*
 * The six weapon types. Declaration order matters because WeaponCatalog derives each unlock level
 * from the ordinal.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WeaponType {
    CANNON,
    RAPID,
    SPREAD,
    ROCKET,
    RAIL,
    RICOCHET;

    private static final EnumEntries<WeaponType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WeaponType> getEntries() {
        return $ENTRIES;
    }
}
