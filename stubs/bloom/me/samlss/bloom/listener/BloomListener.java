// Stand-in for Bloom (no registry serves it): a no-op particle effect with only the members this
// app calls; it draws nothing and reports begin and end to the listener.
package me.samlss.bloom.listener;

public interface BloomListener {
    void onBegin();

    void onEnd();
}
