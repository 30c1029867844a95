// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** Supplies the danmakus a view starts with. */
public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        return parse();
    }
}
