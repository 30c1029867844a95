package com.talrera.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrera.repository.PlayGuide;

import java.util.Collections;
import java.util.List;

/** Room DAO for the `PlayGuide` table, in the form Room generates. */
@SuppressWarnings("unchecked")
public final class PlayGuideDao_Impl implements PlayGuideDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayGuide> __insertionAdapterOfPlayGuide;

  private final EntityDeletionOrUpdateAdapter<PlayGuide> __updateAdapterOfPlayGuide;

  public PlayGuideDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayGuide = new EntityInsertionAdapter<PlayGuide>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PlayGuide` (`userId`,`playTypeId`,`playShow`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayGuide value) {
        stmt.bindString(1, value.userId);
        stmt.bindLong(2, value.playTypeId);
        stmt.bindLong(3, value.playShow);
      }
    };
    this.__updateAdapterOfPlayGuide = new EntityDeletionOrUpdateAdapter<PlayGuide>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PlayGuide` SET `userId` = ?,`playTypeId` = ?,`playShow` = ? WHERE `userId` = ? AND `playTypeId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayGuide value) {
        stmt.bindString(1, value.userId);
        stmt.bindLong(2, value.playTypeId);
        stmt.bindLong(3, value.playShow);
        stmt.bindString(4, value.userId);
        stmt.bindLong(5, value.playTypeId);
      }
    };
  }

  @Override
  public void insert(final PlayGuide playGuide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayGuide.insert(playGuide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PlayGuide playGuide) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPlayGuide.handle(playGuide);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PlayGuide getUserPlayRoom(final String userId, final int playTypeId) {
    final String _sql = "select * from PlayGuide where userId = ? and playTypeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, playTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final PlayGuide _result = new PlayGuide();
      _result.userId = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId"));
      _result.playTypeId = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "playTypeId"));
      _result.playShow = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "playShow"));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
