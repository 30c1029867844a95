package com.talrera.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrera.repository.GameRestore;

@Dao
public interface GameRestoreDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GameRestore gameRestore);

    @Query("select * from GameRestore where userId = :userId")
    GameRestore get(String userId);

    @Query("delete from GameRestore where userId = :userId")
    void delete(String userId);
}
