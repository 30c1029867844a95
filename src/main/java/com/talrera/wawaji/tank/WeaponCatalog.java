/*
 * Single shared lookup that maps each WeaponType to a WeaponSpec, an ammo pack size, an unlock
 * level and its firing directions. The private constructor leaves INSTANCE as the only instance.
 * spec builds a new WeaponSpec on each call, so every Projectile holds its own.
 */
package com.talrera.wawaji.tank;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WeaponCatalog {
    @NotNull
    public static final WeaponCatalog INSTANCE = new WeaponCatalog();

    private WeaponCatalog() {
    }

    /**
     * CANNON gets 0, RAPID 30 and SPREAD 12, and the remaining types, ROCKET, RAIL and RICOCHET,
     * fall to the default of 8.
     */
    public final int ammoPack(@NotNull WeaponType weapon) {
        Intrinsics.checkNotNullParameter(weapon, "weapon");
        switch (weapon) {
            case CANNON:
                return 0;
            case RAPID:
                return 30;
            case SPREAD:
                return 12;
            default:
                return 8;
        }
    }

    @NotNull
    public final List<Direction> directions(@NotNull WeaponType weapon, @NotNull Direction facing) {
        Intrinsics.checkNotNullParameter(weapon, "weapon");
        Intrinsics.checkNotNullParameter(facing, "facing");
        // SPREAD returns three directions: the facing plus its left and right turns from
        // Direction. Every other weapon returns a one-element list with just the facing.
        if (weapon == WeaponType.SPREAD) {
            return CollectionsKt.listOf(new Direction[]{facing, facing.left(), facing.right()});
        }
        return CollectionsKt.listOf(facing);
    }

    @NotNull
    public final WeaponSpec spec(@NotNull WeaponType weapon) {
        Intrinsics.checkNotNullParameter(weapon, "weapon");
        // Each listed case creates a new spec with fixed values. The default branch is reached
        // only by a value outside these six.
        switch (weapon) {
            case CANNON:
                return new WeaponSpec(2, 8, 1, 22, 0, 0, 0, 112, null);
            case RAPID:
                return new WeaponSpec(1, 3, 2, 18, 0, 0, 0, 112, null);
            case SPREAD:
                return new WeaponSpec(2, 12, 1, 14, 0, 0, 0, 112, null);
            case ROCKET:
                return new WeaponSpec(4, 18, 1, 20, 2, 0, 0, 96, null);
            case RAIL:
                return new WeaponSpec(4, 16, 3, 30, 0, 3, 0, 80, null);
            case RICOCHET:
                return new WeaponSpec(3, 10, 2, 26, 0, 0, 2, 48, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlock level is ordinal plus one, so CANNON unlocks at 1, RAPID at 2 and RICOCHET at 6;
     * reordering WeaponType shifts every level.
     */
    public final int unlockLevel(@NotNull WeaponType weapon) {
        Intrinsics.checkNotNullParameter(weapon, "weapon");
        return weapon.ordinal() + 1;
    }
}
