/*
 * Board tile kinds. Each one fixes whether a tank can pass, whether it blocks shots, and its
 * durability.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TileKind {
    /**
     * Arguments are passable, blocksShot, durability. EMPTY, FOREST and ICE can be crossed and let
     * shots through, while WATER blocks movement but not shots.
     */
    EMPTY(true, false, 0),
    FOREST(true, false, 0),
    ICE(true, false, 0),
    WATER(false, false, 0),
    /**
     * BRICK has durability 2 and STEEL Integer.MAX_VALUE, while BASE blocks shots with durability
     * 0.
     */
    BRICK(false, true, 2),
    STEEL(false, true, Integer.MAX_VALUE),
    BASE(false, true, 0);

    private static final EnumEntries<TileKind> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean blocksShot;
    private final int durability;
    private final boolean passable;

    TileKind(boolean passable, boolean blocksShot, int durability) {
        this.passable = passable;
        this.blocksShot = blocksShot;
        this.durability = durability;
    }

    public final boolean getBlocksShot() {
        return this.blocksShot;
    }

    public final int getDurability() {
        return this.durability;
    }

    public final boolean getPassable() {
        return this.passable;
    }

    @NotNull
    public static EnumEntries<TileKind> getEntries() {
        return $ENTRIES;
    }
}
