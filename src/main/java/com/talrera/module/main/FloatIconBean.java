/*
 * Holds the floating-icon configuration for several pages. The top level has a code and message,
 * and Data holds one list per page. Every list is typed List<Dollpage>, so each page's entries
 * carry the same six fields: appname, share_pic, url, pic, position and status.
 */
package com.talrera.module.main;

import java.util.List;

public class FloatIconBean {

    public int code;
    public String msg;
    public Data data;

    /**
     * All five lists share the element type Dollpage, so the nested Listpage, Userpage, Homepage
     * and Livepage classes do not decide what the lists hold.
     */
    public static class Data {
        public List<Dollpage> listpage;
        public List<Dollpage> homepage;
        public List<Dollpage> dollpage;
        public List<Dollpage> livepage;
        public List<Dollpage> userpage;

        /**
         * This class and the other three page classes repeat Dollpage's fields exactly. Changing
         * Dollpage alone is what affects the lists above.
         */
        public static class Listpage {

            public String appname;
            public String share_pic;
            public String url;
            public String pic;
            public String position;
            /**
             * status is a primitive int and reads 0 when it has no value, while position is kept
             * as a String.
             */
            public int status;
        }

        public static class Userpage {

            public String appname;
            public String share_pic;
            public String url;
            public String pic;
            public String position;
            public int status;
        }

        public static class Homepage {

            public String appname;
            public String share_pic;
            public String url;
            public String pic;
            public String position;
            public int status;
        }

        public static class Livepage {

            public String appname;
            public String share_pic;
            public String url;
            public String pic;
            public String position;
            public int status;
        }

        public static class Dollpage {

            public String appname;
            public String share_pic;
            public String url;
            public String pic;
            public String position;
            public int status;
        }
    }
}
