package com.talrera.bean.other;

import java.io.Serializable;

/**
 * A user as lists and rankings show them; passed between screens as a Serializable extra. The
 * balance answer of reqUserInfo fills amount.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String nickName;
    private String avatar;
    private String dollName;
    private int amount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDollName() {
        return dollName;
    }

    public int getAmount() {
        return amount;
    }
}
