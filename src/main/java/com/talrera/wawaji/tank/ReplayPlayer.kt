/*
 * Rebuilds a campaign from a recording by creating a fresh TankCampaign from the replay's config,
 * seed and initial map. It then applies each recorded action to it in order.
 */
package com.talrera.wawaji.tank

object ReplayPlayer {
    fun play(replay: BattleReplay): TankCampaign {
        // A wrong format version or too many actions throws IllegalStateException before any
        // campaign is built.
        check(replay.formatVersion == 1) { "不支持的回放版本" }
        check(replay.actions.size <= replay.config.maxReplayActions) { "回放操作数超过配置上限" }
        val campaign = TankCampaign(replay.config, replay.seed, replay.initialMap)
        replay.actions.forEach { action ->
            when (action) {
                ReplayAction.Start -> campaign.start()
                ReplayAction.Pause -> campaign.pause()
                ReplayAction.Resume -> campaign.resume()
                ReplayAction.NextStage -> campaign.advanceStage()
                is ReplayAction.Tick -> campaign.tick(action.command)
                is ReplayAction.Buy -> campaign.buyUpgrade(action.upgrade)
            }
        }
        return campaign
    }
}
