package com.talrera.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrera.repository.MsgType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** Room DAO for the `MsgType` table, in the form Room generates. */
@SuppressWarnings("unchecked")
public final class MsgTypeDao_Impl implements MsgTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MsgType> __insertionAdapterOfMsgType;

  public MsgTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMsgType = new EntityInsertionAdapter<MsgType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MsgType` (`userId`,`type`,`unread`,`time`,`content`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MsgType value) {
        stmt.bindString(1, value.getUserId());
        stmt.bindString(2, value.getType());
        stmt.bindLong(3, value.getUnread());
        stmt.bindLong(4, value.getTime());
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
      }
    };
  }

  @Override
  public void insert(final MsgType msgType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMsgType.insert(msgType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MsgType get(final String userId, final String type) {
    final String _sql = "select * from MsgType where userId = ? and type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    bind(_statement, 1, userId);
    bind(_statement, 2, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? read(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MsgType>> loadAllAsync(final String userId) {
    final String _sql = "select * from MsgType where userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    bind(_statement, 1, userId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"MsgType"}, false, new Callable<List<MsgType>>() {
      @Override
      public List<MsgType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MsgType> _result = new ArrayList<MsgType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static void bind(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static MsgType read(Cursor cursor) {
    final MsgType _item = new MsgType();
    _item.setUserId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId")));
    _item.setType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
    _item.setUnread(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "unread")));
    _item.setTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "time")));
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
    _item.setContent(cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent));
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
