// Plain stand-in for the Agora RTC SDK (native real-time video engine, not rebuilt): it carries no
// media; it reports joining a channel as done.
package io.agora.rtc2.video;

import android.view.View;

/** Where one user's video would be drawn. */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
