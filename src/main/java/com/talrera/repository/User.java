package com.talrera.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Per-user flags of the one-time tips (table `user`). */
@Entity(tableName = "user")
public class User {
    @PrimaryKey
    private String userId;
    private boolean evalDialogShown;
    private boolean swipeMsgTip;
    private boolean submitOrderTip;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isEvalDialogShown() {
        return evalDialogShown;
    }

    public void setEvalDialogShown(boolean evalDialogShown) {
        this.evalDialogShown = evalDialogShown;
    }

    public boolean isSwipeMsgTip() {
        return swipeMsgTip;
    }

    public void setSwipeMsgTip(boolean swipeMsgTip) {
        this.swipeMsgTip = swipeMsgTip;
    }

    public boolean isSubmitOrderTip() {
        return submitOrderTip;
    }

    public void setSubmitOrderTip(boolean submitOrderTip) {
        this.submitOrderTip = submitOrderTip;
    }
}
