package com.talrera.guest;

import android.content.Context;
import android.content.Intent;

import com.talrera.bean.account.Account;
import com.talrera.module.main.LoginActivity;

/**
 * Guest (browse without an account) mode. This build has no way into it: no screen or setting
 * switches it on, so every user is a signed-in user.
 */
public class GuestHelper {

    private static boolean guestMode = false;

    public static boolean isGuestMode() {
        return guestMode;
    }

    /** For a guest, sends the tap to the login screen and returns true; else lets it through. */
    public static boolean interceptClick(Context context) {
        if (!guestMode) return false;
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /** The session id for the user's own data: none for a guest. */
    public static String getGuestSid() {
        return guestMode ? "" : Account.curSid();
    }
}
