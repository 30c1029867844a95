/*
 * Holds ranking rows, each with nick, avatar, username and a count kept as text, plus a more
 * marker.
 */
package com.talrera.bean.dolls;

import com.talrera.bean.other.BaseBean;

import java.util.List;

public class DollsRankingListEntity extends BaseBean {
    public List<Ranking> list;
    public String more;

    public static class Ranking {
        // 用户名字
        public String nick;
        public String avatar;
        public String username;
        public String count;
    }
}
