package com.talrera.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures the download speed of the live rooms once a second (bytes received by the app) and logs
 * it, until stopCheckNetSpeed().
 */
public class NetWorkSpeedUtils {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int uid;
    private long lastBytes;
    private long lastTime;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            long bytes = rxBytes();
            long time = System.currentTimeMillis();
            if (lastTime > 0 && time > lastTime && bytes >= 0) {
                long speed = (bytes - lastBytes) * 1000 / (time - lastTime) / 1024;
                LogUtil.d("net speed: " + speed + " kb/s");
            }
            lastBytes = bytes;
            lastTime = time;
            handler.postDelayed(this, 1000);
        }
    };

    private NetWorkSpeedUtils(Context context) {
        uid = context.getApplicationInfo().uid;
    }

    public static NetWorkSpeedUtils newInstance(Context context) {
        return new NetWorkSpeedUtils(context);
    }

    private long rxBytes() {
        long bytes = TrafficStats.getUidRxBytes(uid);
        return bytes == TrafficStats.UNSUPPORTED ? TrafficStats.getTotalRxBytes() : bytes;
    }

    public void startShowNetSpeed() {
        handler.removeCallbacks(check);
        lastTime = 0;
        handler.post(check);
    }

    public void stopCheckNetSpeed() {
        handler.removeCallbacks(check);
    }
}
