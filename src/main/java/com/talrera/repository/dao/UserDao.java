package com.talrera.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talrera.repository.User;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("update user set evalDialogShown = :shown where userId = :userId")
    void setEvalDialowHasShown(String userId, boolean shown);

    @Query("select * from user where userId = :userId")
    User get(String userId);

    @Query("select count(userId) from user where userId = :userId")
    int hasUser(String userId);
}
