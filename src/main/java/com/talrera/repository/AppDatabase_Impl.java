package com.talrera.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talrera.repository.dao.GameRestoreDao;
import com.talrera.repository.dao.GameRestoreDao_Impl;
import com.talrera.repository.dao.MsgTypeDao;
import com.talrera.repository.dao.MsgTypeDao_Impl;
import com.talrera.repository.dao.PlayGuideDao;
import com.talrera.repository.dao.PlayGuideDao_Impl;
import com.talrera.repository.dao.UserDao;
import com.talrera.repository.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor generates for AppDatabase (no processor runs in this build):
 * the schema of version 1, its check on open, and the DAO implementations.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] CREATE_TABLES = {
      "CREATE TABLE IF NOT EXISTS `user` (`userId` TEXT, `evalDialogShown` INTEGER NOT NULL, `swipeMsgTip` INTEGER NOT NULL, `submitOrderTip` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `MsgType` (`userId` TEXT NOT NULL, `type` TEXT NOT NULL, `unread` INTEGER NOT NULL, `time` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`userId`, `type`))",
      "CREATE TABLE IF NOT EXISTS `GameRestore` (`userId` TEXT NOT NULL, `room` TEXT, `flow` TEXT, `machineId` TEXT, `dollId` INTEGER NOT NULL, `time` INTEGER NOT NULL, `catched` INTEGER NOT NULL, `isHd` INTEGER NOT NULL, `isArgoaLive` INTEGER NOT NULL, PRIMARY KEY(`userId`))",
      "CREATE TABLE IF NOT EXISTS `PlayGuide` (`userId` TEXT NOT NULL, `playTypeId` INTEGER NOT NULL, `playShow` INTEGER NOT NULL, PRIMARY KEY(`userId`, `playTypeId`))"};

  private static final String IDENTITY_HASH = "5d1c3e0f8a2b47c6b9e4f1a7d3c8e2b0";

  private volatile UserDao _userDao;

  private volatile MsgTypeDao _msgTypeDao;

  private volatile GameRestoreDao _gameRestoreDao;

  private volatile PlayGuideDao _playGuideDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String _sql : CREATE_TABLES) {
          db.execSQL(_sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `MsgType`");
        db.execSQL("DROP TABLE IF EXISTS `GameRestore`");
        db.execSQL("DROP TABLE IF EXISTS `PlayGuide`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(4);
        column(_columnsUser, "userId", "TEXT", false, 1);
        column(_columnsUser, "evalDialogShown", "INTEGER", true, 0);
        column(_columnsUser, "swipeMsgTip", "INTEGER", true, 0);
        column(_columnsUser, "submitOrderTip", "INTEGER", true, 0);
        final HashMap<String, TableInfo.Column> _columnsMsgType = new HashMap<String, TableInfo.Column>(5);
        column(_columnsMsgType, "userId", "TEXT", true, 1);
        column(_columnsMsgType, "type", "TEXT", true, 2);
        column(_columnsMsgType, "unread", "INTEGER", true, 0);
        column(_columnsMsgType, "time", "INTEGER", true, 0);
        column(_columnsMsgType, "content", "TEXT", false, 0);
        final HashMap<String, TableInfo.Column> _columnsGameRestore = new HashMap<String, TableInfo.Column>(9);
        column(_columnsGameRestore, "userId", "TEXT", true, 1);
        column(_columnsGameRestore, "room", "TEXT", false, 0);
        column(_columnsGameRestore, "flow", "TEXT", false, 0);
        column(_columnsGameRestore, "machineId", "TEXT", false, 0);
        column(_columnsGameRestore, "dollId", "INTEGER", true, 0);
        column(_columnsGameRestore, "time", "INTEGER", true, 0);
        column(_columnsGameRestore, "catched", "INTEGER", true, 0);
        column(_columnsGameRestore, "isHd", "INTEGER", true, 0);
        column(_columnsGameRestore, "isArgoaLive", "INTEGER", true, 0);
        final HashMap<String, TableInfo.Column> _columnsPlayGuide = new HashMap<String, TableInfo.Column>(3);
        column(_columnsPlayGuide, "userId", "TEXT", true, 1);
        column(_columnsPlayGuide, "playTypeId", "INTEGER", true, 2);
        column(_columnsPlayGuide, "playShow", "INTEGER", true, 0);
        final String[] _tables = {"user", "MsgType", "GameRestore", "PlayGuide"};
        final String[] _entities = {"User", "MsgType", "GameRestore", "PlayGuide"};
        final List<HashMap<String, TableInfo.Column>> _columns = new ArrayList<>();
        _columns.add(_columnsUser);
        _columns.add(_columnsMsgType);
        _columns.add(_columnsGameRestore);
        _columns.add(_columnsPlayGuide);
        for (int i = 0; i < _tables.length; i++) {
          final TableInfo _info = new TableInfo(_tables[i], _columns.get(i), new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
          final TableInfo _existing = TableInfo.read(db, _tables[i]);
          if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, _tables[i] + "(com.talrera.repository." + _entities[i] + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  private static void column(Map<String, TableInfo.Column> columns, String name, String type, boolean notNull, int primaryKeyPosition) {
    columns.put(name, new TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY));
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user", "MsgType", "GameRestore", "PlayGuide");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `MsgType`");
      _db.execSQL("DELETE FROM `GameRestore`");
      _db.execSQL("DELETE FROM `PlayGuide`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MsgTypeDao.class, MsgTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameRestoreDao.class, GameRestoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayGuideDao.class, PlayGuideDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    }
    synchronized (this) {
      if (_userDao == null) {
        _userDao = new UserDao_Impl(this);
      }
      return _userDao;
    }
  }

  @Override
  public MsgTypeDao unreadDao() {
    if (_msgTypeDao != null) {
      return _msgTypeDao;
    }
    synchronized (this) {
      if (_msgTypeDao == null) {
        _msgTypeDao = new MsgTypeDao_Impl(this);
      }
      return _msgTypeDao;
    }
  }

  @Override
  public GameRestoreDao gameRestoreDao() {
    if (_gameRestoreDao != null) {
      return _gameRestoreDao;
    }
    synchronized (this) {
      if (_gameRestoreDao == null) {
        _gameRestoreDao = new GameRestoreDao_Impl(this);
      }
      return _gameRestoreDao;
    }
  }

  @Override
  public PlayGuideDao playGuideDao() {
    if (_playGuideDao != null) {
      return _playGuideDao;
    }
    synchronized (this) {
      if (_playGuideDao == null) {
        _playGuideDao = new PlayGuideDao_Impl(this);
      }
      return _playGuideDao;
    }
  }
}
