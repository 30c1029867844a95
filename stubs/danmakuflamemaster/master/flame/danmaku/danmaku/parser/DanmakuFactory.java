// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
