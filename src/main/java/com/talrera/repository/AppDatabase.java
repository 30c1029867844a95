package com.talrera.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talrera.repository.dao.GameRestoreDao;
import com.talrera.repository.dao.MsgTypeDao;
import com.talrera.repository.dao.PlayGuideDao;
import com.talrera.repository.dao.UserDao;

/**
 * The app's local database. No annotation processor runs in this build, so AppDatabase_Impl and
 * the DAO implementations are kept as sources in the form Room generates. Queries are allowed on
 * the main thread: several screens read their tip flags while they draw.
 */
@Database(entities = {User.class, MsgType.class, GameRestore.class, PlayGuide.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public abstract UserDao userDao();

    public abstract MsgTypeDao unreadDao();

    public abstract GameRestoreDao gameRestoreDao();

    public abstract PlayGuideDao playGuideDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "wawaji.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
