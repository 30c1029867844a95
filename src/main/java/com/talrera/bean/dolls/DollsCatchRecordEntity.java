/*
 * Builds a list of CatchRecords from a DollsCatchRecordEntityNew, copying the name, start time,
 * avatar and username of each entry in order.
 */
package com.talrera.bean.dolls;

import java.util.ArrayList;
import java.util.List;

public class DollsCatchRecordEntity {
    // 判断是否有下一页的一个标识
    public String more;
    public List<CatchRecords> list = new ArrayList<>();

    /**
     * more is not filled by this constructor, so it stays null; a null getList() throws
     * NullPointerException.
     */
    public DollsCatchRecordEntity(DollsCatchRecordEntityNew dollsCatchRecordEntityNew) {
        for (DollsCatchRecordEntityNew.ListBean listBean : dollsCatchRecordEntityNew.getList()) {
            list.add(new CatchRecords(listBean));
        }
    }


    public static class CatchRecords {
        // 用户名字
        public String nick;
        /**
         * Never assigned by the constructor, so it stays null unless set directly.
         */
        public String id;
        // 开始时间戳
        public long startTime;
        // 头像
        public String avatar;
        public String username;

        public CatchRecords(DollsCatchRecordEntityNew.ListBean listBean) {
            // The source's name field becomes nick here.
            this.nick = listBean.getName();
            this.startTime = listBean.getStartTime();
            this.avatar = listBean.getAvatar();
            this.username = listBean.getUsername();
        }
    }
}
