// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.danmaku.model;

/** The view's play clock, in milliseconds since start. */
public class DanmakuTimer {
    public long currMillisecond;
}
