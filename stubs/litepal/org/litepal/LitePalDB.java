// Stand-in for LitePal (no registry serves it): a working replacement written from this app's
// callers, with only the members they use. It keeps objects in SQLite, one table per class.
package org.litepal;

/** Names one database; LitePal.use switches to it. */
public class LitePalDB {
    final String dbName;

    private LitePalDB(String dbName) {
        this.dbName = dbName;
    }

    public static LitePalDB fromDefault(String dbName) {
        return new LitePalDB(dbName);
    }
}
