// Stand-in for LitePal (no registry serves it): a working replacement written from this app's
// callers, with only the members they use. It keeps objects in SQLite, one table per class.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static entry point. A model's table is named after its class; its columns are the instance
 * fields of type String, boolean, int, long, float and double, except those marked
 * Column(ignore = true), plus an "id" key. Column names are quoted, so names such as "to" and
 * "from" work in where and order clauses as written by the callers.
 */
public class LitePal {
    private static String dbName = "litepal";
    private static SQLiteDatabase database;
    private static final Set<String> preparedTables = new HashSet<>();

    public static synchronized void use(LitePalDB litePalDB) {
        if (!litePalDB.dbName.equals(dbName)) {
            if (database != null) {
                database.close();
                database = null;
            }
            preparedTables.clear();
            dbName = litePalDB.dbName;
        }
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Sets values on every row of the model's table that matches conditions; returns the count. */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        List<Field> fields = columns(modelClass);
        ContentValues quoted = new ContentValues();
        for (String key : values.keySet()) {
            Object value = values.get(key);
            String column = quote(key);
            if (value == null) {
                quoted.putNull(column);
            } else if (value instanceof Boolean) {
                quoted.put(column, (Boolean) value ? 1 : 0);
            } else {
                quoted.put(column, value.toString());
            }
        }
        return db.update(tableName(modelClass), quoted, whereClause(conditions, fields), whereArgs(conditions));
    }

    public static void updateAllAsync(final Class<?> modelClass, final ContentValues values, final String... conditions) {
        new Thread(() -> updateAll(modelClass, values, conditions), "litepal-update").start();
    }

    /** Inserts obj as a new row; returns its id or -1. */
    public static long insert(Object obj) {
        Class<?> modelClass = obj.getClass();
        SQLiteDatabase db = tableFor(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(modelClass)) {
                Object value = field.get(obj);
                String column = quote(field.getName());
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            return -1;
        }
        return db.insert(tableName(modelClass), null, values);
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy) {
        SQLiteDatabase db = tableFor(modelClass);
        List<Field> fields = columns(modelClass);
        String order = orderBy == null ? null : quoteColumns(orderBy, fields);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(tableName(modelClass), null, whereClause(conditions, fields),
                whereArgs(conditions), null, null, order)) {
            while (cursor.moveToNext()) {
                T item = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase(Locale.ROOT));
                    if (index >= 0) {
                        setField(item, field, cursor, index);
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    private static void setField(Object item, Field field, Cursor cursor, int index) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (cursor.isNull(index)) {
            if (!type.isPrimitive()) {
                field.set(item, null);
            }
        } else if (type == String.class) {
            field.set(item, cursor.getString(index));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(item, cursor.getInt(index) != 0);
        } else if (type == int.class || type == Integer.class) {
            field.set(item, cursor.getInt(index));
        } else if (type == long.class || type == Long.class) {
            field.set(item, cursor.getLong(index));
        } else if (type == float.class || type == Float.class) {
            field.set(item, cursor.getFloat(index));
        } else if (type == double.class || type == Double.class) {
            field.set(item, cursor.getDouble(index));
        }
    }

    private static String whereClause(String[] conditions, List<Field> fields) {
        return conditions == null || conditions.length == 0 ? null : quoteColumns(conditions[0], fields);
    }

    private static String[] whereArgs(String[] conditions) {
        if (conditions == null || conditions.length < 2) {
            return null;
        }
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return args;
    }

    /** Quotes each column name (and "id") that appears as a word in a caller's clause. */
    private static String quoteColumns(String clause, List<Field> fields) {
        StringBuilder names = new StringBuilder("id");
        for (Field field : fields) {
            names.append('|').append(Pattern.quote(field.getName()));
        }
        Matcher m = Pattern.compile("(?<![\\w\"])(" + names + ")(?![\\w\"])", Pattern.CASE_INSENSITIVE).matcher(clause);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(quote(m.group(1))));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String quote(String name) {
        return "\"" + name.toLowerCase(Locale.ROOT) + "\"";
    }

    private static String tableName(Class<?> modelClass) {
        return quote(modelClass.getSimpleName());
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || (column != null && column.ignore()) || sqlType(field.getType()) == null
                        || field.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == boolean.class || type == Boolean.class || type == int.class || type == Integer.class
                || type == long.class || type == Long.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    /** Opens the current database and creates or widens the model's table. */
    private static synchronized SQLiteDatabase tableFor(Class<?> modelClass) {
        if (database == null) {
            Context context = applicationContext();
            database = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(dbName + ".db"), null);
        }
        String table = tableName(modelClass);
        if (preparedTables.add(table)) {
            database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (\"id\" INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) {
                    existing.add(cursor.getString(1).toLowerCase(Locale.ROOT));
                }
            }
            for (Field field : columns(modelClass)) {
                if (!existing.contains(field.getName().toLowerCase(Locale.ROOT))) {
                    database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + " " + sqlType(field.getType()));
                }
            }
        }
        return database;
    }

    /** The app's context; the callers never hand one in, so it is taken from the running app. */
    private static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("LitePal needs a running application");
    }
}
