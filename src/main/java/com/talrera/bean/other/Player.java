/*
 * Wraps a list of users, each given as nick name, avatar and username strings.
 */
package com.talrera.bean.other;

import java.util.List;

public class Player {
    public List<Bean> userList;

    public static class Bean {
        public String nickName;
        public String avatar;
        public String username;
    }
}
