package com.talrera.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.talrera.repository.PlayGuide;

@Dao
public interface PlayGuideDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlayGuide playGuide);

    @Update
    void update(PlayGuide playGuide);

    @Query("select * from PlayGuide where userId = :userId and playTypeId = :playTypeId")
    PlayGuide getUserPlayRoom(String userId, int playTypeId);
}
