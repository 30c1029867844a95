package com.talrera.util;

import android.text.TextUtils;

import com.talrera.bean.account.Account;

/** Other players' nicks are shown masked; the current user sees his own nick as it is. */
public class NickUtils {

    /** "张三丰" becomes "张*丰", "张三" becomes "张*"; the user's own nick stays whole. */
    public static String hideUserNick(String userId, String nick) {
        if (TextUtils.isEmpty(nick) || nick.length() < 2 || TextUtils.equals(userId, Account.curUid())) {
            return nick;
        }
        if (nick.length() == 2) {
            return nick.charAt(0) + "*";
        }
        return nick.charAt(0) + "*" + nick.charAt(nick.length() - 1);
    }
}
