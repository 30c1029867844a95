package com.talrera.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The user's last game round, kept so that an unfinished game can be restored (one row a user). */
@Entity(tableName = "GameRestore")
public class GameRestore {
    @PrimaryKey
    @NonNull
    private String userId = "";
    private String room;
    private String flow;
    private String machineId;
    private int dollId;
    private long time;
    private boolean catched;
    private int isHd;
    private int isArgoaLive;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public int getDollId() {
        return dollId;
    }

    public void setDollId(int dollId) {
        this.dollId = dollId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isCatched() {
        return catched;
    }

    public void setCatched(boolean catched) {
        this.catched = catched;
    }

    public int getIsHd() {
        return isHd;
    }

    public void setIsHd(int isHd) {
        this.isHd = isHd;
    }

    public int getIsArgoaLive() {
        return isArgoaLive;
    }

    public void setIsArgoaLive(int isArgoaLive) {
        this.isArgoaLive = isArgoaLive;
    }
}
