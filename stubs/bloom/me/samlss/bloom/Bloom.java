// Stand-in for Bloom (no registry serves it): a no-op particle effect with only the members this
// app calls; it draws nothing and reports begin and end to the listener.
package me.samlss.bloom;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import me.samlss.bloom.effector.BloomEffector;
import me.samlss.bloom.listener.BloomListener;
import me.samlss.bloom.shape.distributor.StarShapeDistributor;

/** boom(view) reports onBegin at once and onEnd when the effect's duration has passed. */
public class Bloom {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BloomEffector effector;
    private BloomListener listener;

    private Bloom() {
    }

    public static Bloom with(Activity activity) {
        return new Bloom();
    }

    public Bloom setParticleRadius(float radius) {
        return this;
    }

    public Bloom setShapeDistributor(StarShapeDistributor distributor) {
        return this;
    }

    public Bloom setEffector(BloomEffector effector) {
        this.effector = effector;
        return this;
    }

    public Bloom setBloomListener(BloomListener listener) {
        this.listener = listener;
        return this;
    }

    public void boom(View view) {
        if (listener == null) {
            return;
        }
        listener.onBegin();
        handler.postDelayed(() -> listener.onEnd(), effector == null ? 0 : effector.getDuration());
    }

    /** Stops a running effect; its end is not reported. */
    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }
}
