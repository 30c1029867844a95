package com.talrera.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrera.repository.GameRestore;

import java.util.Collections;
import java.util.List;

/** Room DAO for the `GameRestore` table, in the form Room generates. */
@SuppressWarnings("unchecked")
public final class GameRestoreDao_Impl implements GameRestoreDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GameRestore> __insertionAdapterOfGameRestore;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GameRestoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameRestore = new EntityInsertionAdapter<GameRestore>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameRestore` (`userId`,`room`,`flow`,`machineId`,`dollId`,`time`,`catched`,`isHd`,`isArgoaLive`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameRestore value) {
        stmt.bindString(1, value.getUserId());
        bindText(stmt, 2, value.getRoom());
        bindText(stmt, 3, value.getFlow());
        bindText(stmt, 4, value.getMachineId());
        stmt.bindLong(5, value.getDollId());
        stmt.bindLong(6, value.getTime());
        stmt.bindLong(7, value.isCatched() ? 1 : 0);
        stmt.bindLong(8, value.getIsHd());
        stmt.bindLong(9, value.getIsArgoaLive());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from GameRestore where userId = ?";
      }
    };
  }

  @Override
  public void insert(final GameRestore gameRestore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameRestore.insert(gameRestore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    bindText(_stmt, 1, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public GameRestore get(final String userId) {
    final String _sql = "select * from GameRestore where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final GameRestore _result = new GameRestore();
      _result.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
      _result.setRoom(text(_cursor, "room"));
      _result.setFlow(text(_cursor, "flow"));
      _result.setMachineId(text(_cursor, "machineId"));
      _result.setDollId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "dollId")));
      _result.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
      _result.setCatched(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "catched")) != 0);
      _result.setIsHd(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isHd")));
      _result.setIsArgoaLive(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isArgoaLive")));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static String text(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
