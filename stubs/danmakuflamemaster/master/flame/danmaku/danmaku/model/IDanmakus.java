// Stand-in for DanmakuFlameMaster (no registry serves it): a working replacement written from this
// app's callers, with only the members they use.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/** A set of danmakus. */
public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
