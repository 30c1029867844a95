// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {
    int DANMAKU_STYLE_SHADOW = 1;
}
