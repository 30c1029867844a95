/*
 * Recorded inputs that ReplayPlayer applies, in order, to a campaign; Tick carries the player's
 * command.
 */
package com.talrera.wawaji.tank

sealed class ReplayAction {
    data object Start : ReplayAction()
    data object Pause : ReplayAction()
    data object Resume : ReplayAction()
    data object NextStage : ReplayAction()
    data class Tick(val command: PlayerCommand) : ReplayAction()
    data class Buy(val upgrade: Upgrade) : ReplayAction()
}
