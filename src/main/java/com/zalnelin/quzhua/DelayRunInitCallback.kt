package com.zalnelin.quzhua

import android.content.Context
import com.talrera.compose.main.ComposeManager

/**
 * Hands the application to the compose layer when the delayed (after privacy consent) start-up
 * runs.
 */
class DelayRunInitCallback : ComposeManager.InitCallback {
    override fun getContext(): Context = App.context
}
