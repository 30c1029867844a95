// Stand-in for LitePal (no registry serves it): a working replacement written from this app's
// callers, with only the members they use. It keeps objects in SQLite, one table per class.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

/** The older name of the same operations. */
public class DataSupport {
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return LitePal.updateAll(modelClass, values, conditions);
    }
}
