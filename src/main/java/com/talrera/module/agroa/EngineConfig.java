/*
 * Mutable holder for RTC session settings: channel, client role, video size and user id; reset
 * clears only the channel.
 */
package com.talrera.module.agroa;

import io.agora.rtc2.video.VideoEncoderConfiguration;

public class EngineConfig {
    public String mChannel;
    public int mClientRole;
    public VideoEncoderConfiguration.VideoDimensions mVideoDimension;

    public int mUid;

     EngineConfig() {}

    public void reset() {
        mChannel = null;
    }
}
