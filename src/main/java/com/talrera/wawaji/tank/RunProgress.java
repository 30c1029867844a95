/*
 * Holds the player's progress across the whole run: lives, score, credits, experience, level,
 * kill, shot and hit counters, combo state, upgrade ranks, unlocked weapons, ammo per weapon and
 * achievements. The constructor takes lives from the BattleConfig, sets level to 1, gives every
 * Upgrade rank 0 and every WeaponType 0 ammo, and unlocks only CANNON; the other integer counters
 * start at 0. Scalars change through plain setters, while the maps and sets are returned as live
 * mutable collections, so callers update them in place. rank depends on every Upgrade having a map
 * entry.
 */
package com.talrera.wawaji.tank;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class RunProgress {
    private int bestCombo;
    private int bosses;
    private int combo;
    private int credits;
    private int damageDealt;
    private int experience;
    private int hits;
    private int kills;
    /**
     * Starts at -100, below any non-negative tick, while no kill has happened yet.
     */
    private long lastKillAt;
    private int level;
    private int lives;
    private int score;
    private int shots;
    private int stagesCleared;
    @NotNull
    private final Map<Upgrade, Integer> upgrades;
    @NotNull
    private final LinkedHashSet<WeaponType> unlockedWeapons;
    @NotNull
    private final Map<WeaponType, Integer> ammo;
    @NotNull
    private final LinkedHashSet<Achievement> achievements;

    public RunProgress(@NotNull BattleConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.lives = config.getPlayerLives();
        // Level starts at 1, matching CANNON's unlock level of 1 in WeaponCatalog.
        this.level = 1;
        this.lastKillAt = -100L;
        // Every upgrade starts at rank 0.
        Map<Upgrade, Integer> initialRanks = new LinkedHashMap<>(RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(Upgrade.getEntries(), 10)), 16));
        // Iterates all entries, so a new Upgrade constant is seeded automatically.
        for (Upgrade upgrade : Upgrade.getEntries()) {
            initialRanks.put(upgrade, 0);
        }
        // The seed map is copied into a fresh mutable map, which becomes the field.
        this.upgrades = MapsKt.toMutableMap(initialRanks);
        // CANNON is the only weapon unlocked at the start, and its ammo pack in WeaponCatalog is
        // 0.
        this.unlockedWeapons = SetsKt.linkedSetOf(WeaponType.CANNON);
        // Every weapon starts with no ammo.
        Map<WeaponType, Integer> initialAmmo = new LinkedHashMap<>(RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(WeaponType.getEntries(), 10)), 16));
        // Every WeaponType gets an entry, locked ones included, so ammo lookups never miss a key
        // for a listed type.
        for (WeaponType type : WeaponType.getEntries()) {
            initialAmmo.put(type, 0);
        }
        this.ammo = MapsKt.toMutableMap(initialAmmo);
        this.achievements = new LinkedHashSet<>();
    }

    @NotNull
    public final LinkedHashSet<Achievement> getAchievements() {
        return this.achievements;
    }

    @NotNull
    public final Map<WeaponType, Integer> getAmmo() {
        return this.ammo;
    }

    public final int getBestCombo() {
        return this.bestCombo;
    }

    public final int getBosses() {
        return this.bosses;
    }

    public final int getCombo() {
        return this.combo;
    }

    public final int getCredits() {
        return this.credits;
    }

    public final int getDamageDealt() {
        return this.damageDealt;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final int getHits() {
        return this.hits;
    }

    public final int getKills() {
        return this.kills;
    }

    public final long getLastKillAt() {
        return this.lastKillAt;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getLives() {
        return this.lives;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getShots() {
        return this.shots;
    }

    public final int getStagesCleared() {
        return this.stagesCleared;
    }

    @NotNull
    public final LinkedHashSet<WeaponType> getUnlockedWeapons() {
        return this.unlockedWeapons;
    }

    @NotNull
    public final Map<Upgrade, Integer> getUpgrades() {
        return this.upgrades;
    }

    /**
     * Kotlin's getValue throws NoSuchElementException for a missing key instead of returning null.
     * On a fresh RunProgress, rank(ARMOR) is 0, and ARMOR.price(0) is 90.
     */
    public final int rank(@NotNull Upgrade upgrade) {
        Intrinsics.checkNotNullParameter(upgrade, "upgrade");
        return MapsKt.getValue(this.upgrades, upgrade).intValue();
    }

    /**
     * Setters store any int unchecked, negatives included, and setBestCombo does not compare
     * against combo.
     */
    public final void setBestCombo(int bestCombo) {
        this.bestCombo = bestCombo;
    }

    public final void setBosses(int bosses) {
        this.bosses = bosses;
    }

    public final void setCombo(int combo) {
        this.combo = combo;
    }

    public final void setCredits(int credits) {
        this.credits = credits;
    }

    public final void setDamageDealt(int damageDealt) {
        this.damageDealt = damageDealt;
    }

    public final void setExperience(int experience) {
        this.experience = experience;
    }

    public final void setHits(int hits) {
        this.hits = hits;
    }

    public final void setKills(int kills) {
        this.kills = kills;
    }

    public final void setLastKillAt(long lastKillAt) {
        this.lastKillAt = lastKillAt;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setLives(int lives) {
        this.lives = lives;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final void setShots(int shots) {
        this.shots = shots;
    }

    public final void setStagesCleared(int stagesCleared) {
        this.stagesCleared = stagesCleared;
    }
}
