/*
 * Models a response with a code, a message and a Data block of float icon lists for the home,
 * list, doll, user and live pages. All five lists use Dollpage as their element type, so every
 * entry exposes the same fields whatever page it belongs to. The other nested page classes share
 * one shape: appname, position, url, pic, status and share_pic.
 */
package com.talrera.bean.main;

import java.util.List;

public class FloatIconBean {

    /**
     * code : 200
     * data : {"homepage":[{"appname":"主页","position":"homepage","status":0,"share_pic":""}],"listpage":[{"appname":"列表页","position":"listpage","status":0,"share_pic":""}],"dollpage":[{"topName":"test123","appname":"娃娃详情页","position":"dollpage","status":0,"share_pic":"","sharePic":"","id":"28"}],"userpage":[{"appname":"用户详情页","position":"userpage","status":0,"share_pic":""}],"livepage":[{"appname":"直播页","position":"livepage","status":1,"share_pic":""}]}
     * msg : ok
     */
    public int code;
    /**
     * Null unless assigned, so check it before reading the page lists.
     */
    public Data data;
    public String msg;

    public static class Data{

        /**
         * Typed as Dollpage like the other four lists, so its entries carry topName, sharePic and
         * id.
         */
        public List<Dollpage> homepage;
        public List<Dollpage> listpage;
        public List<Dollpage> dollpage;
        public List<Dollpage> userpage;
        public List<Dollpage> livepage;

        /**
         * Has the same six fields as Listpage, Userpage and Livepage, and only the sample values
         * differ.
         */
        public static class Homepage{

            /**
             * appname : 主页
             * position : homepage
             * status : 0
             * share_pic :
             */

            public String appname;
            public String position;
            public String url;
            public String pic;
            public int status;
            public String share_pic;
        }

        public static class Listpage{

            /**
             * appname : 列表页
             * position : listpage
             * status : 0
             * share_pic :
             */

            public String appname;
            public String position;
            public String url;
            public String pic;
            public int status;
            public String share_pic;
        }

        /**
         * Unlike the other page classes, it adds topName and id and names its picture field
         * sharePic rather than share_pic.
         */
        public static class Dollpage{

            /**
             * topName : test123
             * appname : 娃娃详情页
             * position : dollpage
             * status : 0
             * sharePic :
             * id : 28
             */

            public String topName;
            public String appname;
            public String position;
            public String url;
            public String pic;
            /**
             * Plain int; the samples hold 0 or 1, and nothing here checks the value.
             */
            public int status;
            public String sharePic;
            public String id;
        }

        public static class Userpage{

            /**
             * appname : 用户详情页
             * position : userpage
             * status : 0
             * share_pic :
             */

            public String appname;
            public String position;
            public String url;
            public String pic;
            public int status;
            public String share_pic;
        }

        public static class Livepage{

            /**
             * appname : 直播页
             * position : livepage
             * status : 1
             * share_pic :
             */

            public String appname;
            public String position;
            public String url;
            public String pic;
            public int status;
            public String share_pic;
        }
    }
}
