package com.talrera.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * Unread count and latest message of one message type (notice, activity, order) for one user.
 * id and name are the row's place and title in the message centre and are not stored.
 */
@Entity(tableName = "MsgType", primaryKeys = {"userId", "type"})
public class MsgType {
    @NonNull
    private String userId = "";
    @NonNull
    private String type = "";
    private int unread;
    private long time;
    private String content;
    @Ignore
    private int id;
    @Ignore
    private String name;
    @Ignore
    private String icon;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
