/*
 * Builds one BattleSnapshot from the live BattleWorld and a status passed in by the caller; the
 * status is never read from the world. The method reads board size, tiles, base, spawns and
 * respawn time. It maps each tank, projectile and pickup into a view record and gathers wave and
 * profile counters. Collections taken from the world are copied with Kotlin's toList, toSet and
 * toMap, so later changes to those collections do not show in the snapshot, although the element
 * objects are shared.
 */
package com.talrera.wawaji.tank;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class BattleSnapshotKt {
    /**
     * All values are read in one pass and passed by position to the view constructors, so each
     * field's order here must match its constructor.
     */
    @NotNull
    public static final BattleSnapshot snapshot(@NotNull BattleWorld world, @NotNull BattleStatus status) {
        RunProgress progress = world.getProgress();
        long tick = world.getTick();
        int stage = world.getStage();
        // Width and height come from the board's source map rather than from the tile list.
        int width = world.getBoard().getSource().getWidth();
        int height = world.getBoard().getSource().getHeight();
        List<TileView> tiles = world.getBoard().snapshot();
        Cell base = world.getBoard().getBase();
        int baseHealth = world.getBaseHealth();
        int maxBaseHealth = world.getMaxBaseHealth();
        Cell playerSpawn = world.getBoard().getSource().getPlayerSpawn();
        // Copied into a new list, so the spawns stay as they were when the snapshot was taken.
        List<Cell> enemySpawns = CollectionsKt.toList(world.getBoard().getSource().getEnemySpawns());
        long respawnAt = world.getRespawnAt();
        Collection<Tank> tanks = world.getTanks().values();
        // values() is a Collection, so its size is used for presizing and the fallback of 10 does
        // not apply.
        ArrayList<TankView> tankViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tanks, 10));
        for (Tank tank : tanks) {
            // Only enemy tanks expose their AI mode.
            EnemyMode enemyMode = tank.getTeam() == Team.ENEMY ? tank.getMode() : null;
            // Ability ready times are copied with toMap, so a later cooldown change on the tank
            // does not alter this view.
            tankViews.add(new TankView(tank.getId(), tank.getTeam(), tank.getKind(), tank.getPosition(), tank.getFacing(),
                    tank.getTurret(), tank.getHealth(), tank.getMaxHealth(), tank.getArmor(), tank.getWeapon(),
                    tank.getEnergy(), tank.getMaxEnergy(), tank.getMoveReadyAt(), tank.getFireReadyAt(),
                    tank.getProtectedUntil(), tank.getShieldUntil(), tank.getStunnedUntil(),
                    MapsKt.toMap(tank.getAbilityReadyAt()), enemyMode, tank.getEnraged()));
        }
        Collection<Projectile> projectiles = world.getProjectiles().values();
        ArrayList<ProjectileView> projectileViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(projectiles, 10));
        for (Projectile projectile : projectiles) {
            // Range, hits and bounces are the projectile's live counters, which start from its
            // WeaponSpec in the Projectile constructor.
            projectileViews.add(new ProjectileView(projectile.getId(), projectile.getOwnerId(), projectile.getTeam(),
                    projectile.getPosition(), projectile.getDirection(), projectile.getWeapon(), projectile.getDamage(),
                    projectile.getRemainingRange(), projectile.getRemainingHits(), projectile.getRemainingBounces()));
        }
        Collection<Pickup> pickups = world.getPickups().values();
        ArrayList<PickupView> pickupViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pickups, 10));
        for (Pickup pickup : pickups) {
            // Only id, kind, position and expiry are carried into the view.
            pickupViews.add(new PickupView(pickup.getId(), pickup.getKind(), pickup.getPosition(), pickup.getExpiresAt()));
        }
        // Four director values: wave, spawned count, wave size and the complete flag.
        WaveView wave = new WaveView(world.getDirector().getWave(), world.getDirector().getSpawned(),
                world.getDirector().getWaveSize(), world.getDirector().getComplete());
        // Upgrades, ammo, unlocked weapons and achievements are copied because RunProgress returns
        // its live mutable collections.
        ProfileView profile = new ProfileView(progress.getLives(), progress.getScore(), progress.getCredits(),
                progress.getExperience(), progress.getLevel(), progress.getKills(), progress.getBosses(),
                progress.getShots(), progress.getHits(), progress.getDamageDealt(), progress.getStagesCleared(),
                progress.getCombo(), progress.getBestCombo(), MapsKt.toMap(progress.getUpgrades()),
                CollectionsKt.toSet(progress.getUnlockedWeapons()), MapsKt.toMap(progress.getAmmo()),
                CollectionsKt.toSet(progress.getAchievements()));
        // The 17 arguments are positional, so a new BattleSnapshot field must be added here in the
        // same place.
        return new BattleSnapshot(status, tick, stage, width, height, tiles, base, baseHealth, maxBaseHealth,
                playerSpawn, enemySpawns, respawnAt, tankViews, projectileViews, pickupViews, wave, profile);
    }
}
