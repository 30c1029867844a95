// Stand-in for LitePal (no registry serves it): a working replacement written from this app's
// callers, with only the members they use. It keeps objects in SQLite, one table per class.
package org.litepal;

import java.util.List;

/** A query built by LitePal.where; find runs it. */
public class FluentQuery {
    String[] conditions;
    String orderBy;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.find(modelClass, conditions, orderBy);
    }
}
