/*
 * Plays one video file full screen with a Tencent VOD player. start passes the path under "data".
 * initData builds the player on the video view, loads the path without playing, and mirrors
 * progress into the progress bar. The play button's activated flag is the shared state: clicks
 * toggle it, the end event clears it, and onResume resumes only when it is set, while onPause
 * always pauses.
 */
package com.talrera.module.appeal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talrera.module.base.BaseKtActivity
import com.talrera.voicebroadcast.databinding.AcLargeVideoBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

class LargeVideoActivity : BaseKtActivity<AcLargeVideoBinding>(){

    companion object {
        @JvmStatic
        fun start(context: Context, path: String){
            val intent = Intent(context, LargeVideoActivity::class.java)
            intent.putExtra("data", path)
            context.startActivity(intent)
        }
    }

    private var videoPath: String? = null
    private var player: TXVodPlayer? = null

    override fun initData() {
        super.initData()
        getBinding()?.apply {
            videoPath = intent.getStringExtra("data")
            player = TXVodPlayer(this@LargeVideoActivity).apply {
                setPlayerView(video)
                // With autoplay off, startVodPlay below only prepares the video, and nothing plays
                // until resume is called.
                setAutoPlay(false)
                setVodListener(object : ITXVodPlayListener{
                    override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle) {
                        when(event){
                            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS->{
                                var progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS)
                                // Progress under one second shows as zero, so 800 ms reports 0
                                // while 1200 ms reports 1200; max is reset to the duration on
                                // every progress event.
                                if (progress < 1000)progress = 0
                                val duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS)
                                progressbar.max = duration
                                progressbar.progress = progress
                            }
                            TXLiveConstants.PLAY_EVT_PLAY_END->{
                                ivPlay.isActivated = false
                            }
                        }
                    }

                    override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {

                    }

                })
                startVodPlay(videoPath)
            }
            // activated state of the play button means the video should be playing
            ivPlay.setOnClickListener {
                ivPlay.isActivated = !ivPlay.isActivated
                if (player?.isPlaying == true)player?.pause()
                else player?.resume()
            }
            ivClose.setOnClickListener { finish() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.stopPlay(true)
        getBinding()?.video?.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A video the user left paused stays paused after returning, because only a set flag
        // triggers resume.
        if (getBinding()?.ivPlay?.isActivated == true)player?.resume()
    }
}
