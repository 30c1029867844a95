/*
 * Carries a list of users, each with avatar, nickName and username strings, as public fields with
 * no logic.
 */
package com.talrera.bean;

import java.util.List;

public class Player {
    public List<Bean> userList;
    public static class Bean{
        public String avatar;
        public String nickName;
        public String username;
    }
}
