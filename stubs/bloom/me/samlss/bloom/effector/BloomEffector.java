// Stand-in for Bloom (no registry serves it): a no-op particle effect with only the members this
// app calls; it draws nothing and reports begin and end to the listener.
package me.samlss.bloom.effector;

import android.animation.TimeInterpolator;

/** The particles' motion; only the duration matters to the no-op effect. */
public class BloomEffector {
    final long duration;

    private BloomEffector(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public static class Builder {
        private long duration;

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setScaleRange(float min, float max) {
            return this;
        }

        public Builder setSkewRange(float min, float max) {
            return this;
        }

        public Builder setRotationSpeedRange(float min, float max) {
            return this;
        }

        public Builder setSpeedRange(float min, float max) {
            return this;
        }

        public Builder setAcceleration(float acceleration, int accelerationAngle) {
            return this;
        }

        public Builder setAnchor(float x, float y) {
            return this;
        }

        public Builder setFadeOut(long fadeOutDuration, TimeInterpolator interpolator) {
            return this;
        }

        public BloomEffector build() {
            return new BloomEffector(duration);
        }
    }
}
