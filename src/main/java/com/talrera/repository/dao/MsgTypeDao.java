package com.talrera.repository.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrera.repository.MsgType;

import java.util.List;

@Dao
public interface MsgTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MsgType msgType);

    @Query("select * from MsgType where userId = :userId and type = :type")
    MsgType get(String userId, String type);

    @Query("select * from MsgType where userId = :userId")
    LiveData<List<MsgType>> loadAllAsync(String userId);
}
