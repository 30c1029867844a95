package com.talrera.net;

import java.io.Serializable;

public class UserReserveInfo {

    public int code;
    public Data data;
    public String msg;


    /**
     * Only the inner Data is Serializable; the outer envelope is not.
     */
    public static class Data implements Serializable{

        /**
         * 是否有预约
         */
        public boolean hasReserved;
        public String dollId;
        public String dollName;
        public String roomId;
    }
}
