/*
 * Runs a multi-stage tank battle as a state machine over BattleStatus, and every public call
 * returns a BattleFrame holding a fresh snapshot plus that call's events. Each tick may respawn
 * the player, then updates the director, applies the player command, and runs enemy brains, combat
 * and pickups on the current BattleWorld before checking for defeat and then stage completion. The
 * seeded random generator and RunProgress are shared by every stage's world, so progress carries
 * from stage to stage, and restart rebuilds both from the seed. Accepted state-changing calls are
 * recorded as ReplayActions, and exportReplay packages them with the seed, config and first map.
 */
package com.talrera.wawaji.tank

import kotlin.random.Random

class TankCampaign @JvmOverloads constructor(
    val config: BattleConfig = BattleConfig(),
    val seed: Long = 0,
    map: BattleMap? = null,
) {
    /**
     * Only stage 1 uses this map, and exportReplay embeds it so a replay can rebuild the same
     * opening stage.
     */
    private val firstMap = map?.detached()
    private var random = Random(seed)
    private var progress = RunProgress(config)
    /**
     * Must stay below firstMap, random and progress, because properties initialize in declaration
     * order and createWorld reads all three.
     */
    private var world = createWorld(1, 0L)
    private var status = BattleStatus.READY
    private val actions = ArrayList<ReplayAction>()
    private var replayOverflow = false

    fun start(): BattleFrame {
        if (status != BattleStatus.READY) return frame()
        status = BattleStatus.RUNNING
        record(ReplayAction.Start)
        return frame(listOf(BattleEvent(BattleEventType.STAGE_STARTED, world.tick, stage = world.stage)))
    }

    @JvmOverloads
    fun tick(command: PlayerCommand = PlayerCommand()): BattleFrame {
        // Ticks outside RUNNING change nothing and are not recorded, so a replay holds only ticks
        // that had an effect.
        if (status != BattleStatus.RUNNING) return frame()
        record(ReplayAction.Tick(command))
        world.tick += 1
        val events = ArrayList<BattleEvent>()

        // Respawn needs all four conditions: no player tank, lives left, the respawn tick reached,
        // and a free spawn cell.
        if (world.player() == null && progress.lives > 0 && world.tick >= world.respawnAt && world.free(
                world.board.source.playerSpawn,
            )
        ) {
            val player = world.spawnPlayer()
            events.emit(world, BattleEventType.PLAYER_RESPAWNED, player.position, entityId = player.id)
            CombatSystem.touch(world, player, events)
        }

        world.director.update(world, events)
        world.player()?.let { player ->
            command.aim?.let { player.turret = it }
            // The weapon is switched only if it is unlocked and differs from the current one, so
            // re-sending the same weapon emits no event.
            command.weapon?.takeIf { progress.unlockedWeapons.contains(it) && it != player.weapon }?.let {
                player.weapon = it
                events.emit(world, BattleEventType.WEAPON_CHANGED, player.position, entityId = player.id, reason = it.name)
            }
            command.move?.let { player.facing = it }
            command.ability?.let { MovementSystem.ability(world, player, it, events) }
            // A dash already moves the tank, so the regular move is skipped
            if (command.ability != Ability.DASH) command.move?.let { MovementSystem.move(world, player, it, events) }
            if (command.fire) CombatSystem.fire(world, player, events)
        }

        // filter builds a separate list, so tanks added or removed while brains update do not
        // disturb this loop.
        world.tanks.values.filter { it.team == Team.ENEMY }.toList().forEach { EnemyBrain.update(world, it, events) }
        CombatSystem.update(world, events)
        PickupSystem.update(world, events)

        // Every fifth tick adds 2 energy, capped at the maximum; for example, 99 of 100 becomes
        // 100.
        if (world.tick % 5 == 0L) world.player()?.let { it.energy = (it.energy + 2).coerceAtMost(it.maxEnergy) }
        // With lastKillAt at 100, the combo survives through tick 130 and resets at tick 131.
        if (world.tick - progress.lastKillAt > 30) progress.combo = 0
        // Defeat is checked first, so losing the base or the last life on the same tick the stage
        // empties ends the run as a defeat.
        if (world.baseHealth <= 0 || progress.lives <= 0) {
            status = BattleStatus.DEFEAT
            events.emit(world, BattleEventType.DEFEAT, reason = if (world.baseHealth <= 0) "BASE_DESTROYED" else "NO_LIVES")
            return frame(events)
        }
        // The stage only ends once no enemy projectile is still in flight
        if (world.director.complete && world.projectiles.values.none { it.team == Team.ENEMY }) {
            world.projectiles.clear()
            ProgressionSystem.completeStage(world, events)
            // VICTORY only when the cleared stage equals config.stages; otherwise the run waits in
            // STAGE_CLEARED for advanceStage.
            status = if (world.stage == config.stages) BattleStatus.VICTORY else BattleStatus.STAGE_CLEARED
            events.emit(world, if (status == BattleStatus.VICTORY) BattleEventType.VICTORY else BattleEventType.STAGE_CLEARED, stage = world.stage)
        }
        return frame(events)
    }

    fun pause(): BattleFrame {
        if (status == BattleStatus.RUNNING) {
            status = BattleStatus.PAUSED
            record(ReplayAction.Pause)
        }
        return frame()
    }

    fun resume(): BattleFrame {
        if (status == BattleStatus.PAUSED) {
            status = BattleStatus.RUNNING
            record(ReplayAction.Resume)
        }
        return frame()
    }

    fun advanceStage(): BattleFrame {
        if (status != BattleStatus.STAGE_CLEARED) return frame()
        // The new world starts at the old tick count, so ticks keep increasing across stages.
        world = createWorld(world.stage + 1, world.tick)
        status = BattleStatus.RUNNING
        record(ReplayAction.NextStage)
        return frame(listOf(BattleEvent(BattleEventType.STAGE_STARTED, world.tick, stage = world.stage)))
    }

    fun buyUpgrade(upgrade: Upgrade): BattleFrame {
        val events = ArrayList<BattleEvent>()
        // Purchases are allowed only between stages and are recorded only when
        // ProgressionSystem.buy reports success.
        if (status == BattleStatus.STAGE_CLEARED && ProgressionSystem.buy(world, upgrade, events)) {
            record(ReplayAction.Buy(upgrade))
        }
        return frame(events)
    }

    fun restart(): BattleFrame {
        // Reseeding makes a restarted run, and any replay of it, draw the same random sequence
        // from the start.
        random = Random(seed)
        progress = RunProgress(config)
        world = createWorld(1, 0L)
        status = BattleStatus.READY
        actions.clear()
        replayOverflow = false
        return start()
    }

    fun snapshot(): BattleSnapshot = snapshot(world, status)

    fun exportReplay(): BattleReplay {
        // An overflowed run throws here instead of exporting a truncated action list.
        if (replayOverflow) {
            error("战局超过回放容量，无法导出完整回放；请提高 maxReplayActions 后重开")
        }
        return BattleReplay(version = 1, config = config, seed = seed, map = firstMap?.detached(), actions = actions.toList())
    }

    // Stage 1 uses the supplied map if there is one; every other stage is generated
    private fun createWorld(stage: Int, tick: Long): BattleWorld {
        val map = (if (stage == 1) firstMap else null)
            ?: MapGenerator.generate(config, stage, seed)
        // Every new world spawns the player at once, so a stage never begins without a player
        // tank.
        return BattleWorld(config, random, progress, stage, map, tick).also { it.spawnPlayer() }
    }

    private fun frame(events: List<BattleEvent> = emptyList()) = BattleFrame(snapshot(), events.toList())

    // Actions beyond the replay capacity are dropped and mark the replay as incomplete
    private fun record(action: ReplayAction) {
        if (actions.size < config.maxReplayActions) {
            actions += action
        } else {
            replayOverflow = true
        }
    }
}
