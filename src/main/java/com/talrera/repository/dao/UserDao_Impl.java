/*
 * Reads and writes rows of the `user` table through Room. Each call first checks that it is not
 * inside a suspending transaction. Writes use a statement compiled once per instance and run
 * inside their own transaction, so a failure rolls them back. Reads run a pooled query, map the
 * cursor into a User, and close the cursor and return the query to its pool in finally blocks.
 * Booleans are stored as 0/1 integers and read back as true for any non-zero value.
 */
package com.talrera.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrera.repository.User;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The adapter and the shared statement below are both bound to this database in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfSetEvalDialowHasShown;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is replaced instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `user` (`userId`,`evalDialogShown`,`swipeMsgTip`,`submitOrderTip`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder indexes start at 1 and follow the column order in the query above; a null id
        // is bound as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        final int _tmp;
        // For example, true binds 1 and false binds 0.
        _tmp = value.isEvalDialogShown() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSwipeMsgTip() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSubmitOrderTip() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
      }
    };
    // The statement is compiled once and shared; each use brackets it with acquire and release.
    this.__preparedStmtOfSetEvalDialowHasShown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update user set evalDialogShown = ? where userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final User user) {
    // Fails when called inside a suspending transaction, where a blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // Without this, endTransaction in finally rolls the insert back; an exception from insert
      // skips this line and so also rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setEvalDialowHasShown(final String userId, final boolean shown) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetEvalDialowHasShown.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = shown ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // `userId = NULL` matches no row in SQL, so a null id updates nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The changed-row count is ignored, so an unknown userId raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally so the shared statement is freed even when the update throws.
      __preparedStmtOfSetEvalDialowHasShown.release(_stmt);
    }
  }

  @Override
  public User get(final String userId) {
    final String _sql = "select * from user where userId = ?";
    // The pooled query has one argument slot and must be released after use, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches nothing, so get(null) returns null.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of select * does not matter; a missing
      // column throws.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfEvalDialogShown = CursorUtil.getColumnIndexOrThrow(_cursor, "evalDialogShown");
      final int _cursorIndexOfSwipeMsgTip = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeMsgTip");
      final int _cursorIndexOfSubmitOrderTip = CursorUtil.getColumnIndexOrThrow(_cursor, "submitOrderTip");
      final User _result;
      // Only the first row is read; an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final boolean _tmpEvalDialogShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEvalDialogShown);
        // Any non-zero stored value maps to true; for example, a stored 2 reads as true.
        _tmpEvalDialogShown = _tmp != 0;
        _result.setEvalDialogShown(_tmpEvalDialogShown);
        final boolean _tmpSwipeMsgTip;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSwipeMsgTip);
        _tmpSwipeMsgTip = _tmp_1 != 0;
        _result.setSwipeMsgTip(_tmpSwipeMsgTip);
        final boolean _tmpSubmitOrderTip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSubmitOrderTip);
        _tmpSubmitOrderTip = _tmp_2 != 0;
        _result.setSubmitOrderTip(_tmpSubmitOrderTip);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasUser(final String userId) {
    // count(userId) counts matching non-null ids, so an id stored once gives 1 and an unknown or
    // null id gives 0.
    final String _sql = "select count(userId) from user where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 if the cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list is returned because every column is a string or a boolean stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
