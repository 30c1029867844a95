// Stand-in for LitePal (no registry serves it): a working replacement written from this app's
// callers, with only the members they use. It keeps objects in SQLite, one table per class.
package org.litepal.crud;

import org.litepal.LitePal;

/** Base class of stored models; save() inserts the object as a new row. */
public class LitePalSupport {
    public boolean save() {
        return LitePal.insert(this) != -1;
    }
}
