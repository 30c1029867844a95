/*
 * Names the kinds of battle events: stage and wave starts, spawns, movement and firing, abilities
 * and damage, destruction, loot, progression, and the stage-clear, victory and defeat outcomes.
 * The enum carries no data, and getEntries lists the values in declaration order.
 */
package com.talrera.wawaji.tank;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BattleEventType {
    STAGE_STARTED,
    WAVE_STARTED,
    WAVE_CLEARED,
    ENEMY_SPAWNED,
    BOSS_ENRAGED,
    MOVED,
    FIRED,
    WEAPON_CHANGED,
    AMMO_EMPTY,
    ABILITY_USED,
    SHIELD_ABSORBED,
    TANK_DAMAGED,
    TANK_DESTROYED,
    PLAYER_RESPAWNED,
    WALL_DESTROYED,
    BULLETS_COLLIDED,
    RICOCHET,
    EXPLOSION,
    BASE_DAMAGED,
    LOOT_DROPPED,
    LOOT_COLLECTED,
    LEVEL_UP,
    WEAPON_UNLOCKED,
    UPGRADE_PURCHASED,
    ACHIEVEMENT,
    STAGE_CLEARED,
    VICTORY,
    DEFEAT;

    private static final EnumEntries<BattleEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BattleEventType> getEntries() {
        return $ENTRIES;
    }
}
