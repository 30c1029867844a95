/*
 * Holds one shot in flight: a fixed id, owner, team, weapon and damage, plus a position, direction
 * and three counters that can change. The constructor looks up the weapon's WeaponSpec once and
 * seeds remaining range, hits and bounces from its range, penetration and bounces. After that,
 * only the setters change these values. hitTanks starts empty and is returned as the live mutable
 * set, so ids that callers add change this projectile's own state.
 */
package com.talrera.wawaji.tank;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Projectile {
    /**
     * Supplied by the caller and not read from spec here, so it can differ from any catalog value.
     */
    private final int damage;
    @NotNull
    private Direction direction;
    @NotNull
    private final Set<Integer> hitTanks;
    private final int id;
    private final int ownerId;
    @NotNull
    private Cell position;
    /**
     * These three counters begin at the spec's bounces, penetration and range, and they change
     * only through their setters.
     */
    private int remainingBounces;
    private int remainingHits;
    private int remainingRange;
    @NotNull
    private final WeaponSpec spec;
    @NotNull
    private final Team team;
    @NotNull
    private final WeaponType weapon;

    public Projectile(int id, int ownerId, @NotNull Team team, @NotNull Cell position, @NotNull Direction direction,
            @NotNull WeaponType weapon, int damage) {
        Intrinsics.checkNotNullParameter(team, "team");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(weapon, "weapon");
        this.id = id;
        this.ownerId = ownerId;
        this.team = team;
        this.position = position;
        this.direction = direction;
        this.weapon = weapon;
        this.damage = damage;
        // Resolved before the counters because all three are read from it.
        this.spec = WeaponCatalog.INSTANCE.spec(weapon);
        this.remainingRange = this.spec.getRange();
        this.remainingHits = this.spec.getPenetration();
        this.remainingBounces = this.spec.getBounces();
        // LinkedHashSet keeps hit ids in the order they were added.
        this.hitTanks = new LinkedHashSet<>();
    }

    public final int getDamage() {
        return this.damage;
    }

    @NotNull
    public final Direction getDirection() {
        return this.direction;
    }

    @NotNull
    public final Set<Integer> getHitTanks() {
        return this.hitTanks;
    }

    public final int getId() {
        return this.id;
    }

    public final int getOwnerId() {
        return this.ownerId;
    }

    @NotNull
    public final Cell getPosition() {
        return this.position;
    }

    public final int getRemainingBounces() {
        return this.remainingBounces;
    }

    public final int getRemainingHits() {
        return this.remainingHits;
    }

    public final int getRemainingRange() {
        return this.remainingRange;
    }

    @NotNull
    public final WeaponSpec getSpec() {
        return this.spec;
    }

    @NotNull
    public final Team getTeam() {
        return this.team;
    }

    @NotNull
    public final WeaponType getWeapon() {
        return this.weapon;
    }

    /**
     * The setters store values as given, with no check for zero or negative counters.
     */
    public final void setDirection(@NotNull Direction direction) {
        Intrinsics.checkNotNullParameter(direction, "<set-?>");
        this.direction = direction;
    }

    public final void setPosition(@NotNull Cell position) {
        Intrinsics.checkNotNullParameter(position, "<set-?>");
        this.position = position;
    }

    public final void setRemainingBounces(int remainingBounces) {
        this.remainingBounces = remainingBounces;
    }

    public final void setRemainingHits(int remainingHits) {
        this.remainingHits = remainingHits;
    }

    public final void setRemainingRange(int remainingRange) {
        this.remainingRange = remainingRange;
    }
}
