// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    /** Drawing settings handed to a cache stuffer. */
    public static class DisplayerConfig {
        public boolean isBold;
    }
}
