package com.talrera.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/** Whether the user has seen the guide of a play type (playShow 1). */
@Entity(tableName = "PlayGuide", primaryKeys = {"userId", "playTypeId"})
public class PlayGuide {
    @NonNull
    public String userId = "";
    public int playTypeId;
    public int playShow;
}
