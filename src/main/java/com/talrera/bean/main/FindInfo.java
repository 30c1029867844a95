/*
 * Models a discover entry as a three-level tree: each FindInfo holds FindContentInfo items in
 * content, and each of those holds FindDolls in dollList. Every field is public and is read or
 * written directly.
 */
package com.talrera.bean.main;

import java.util.List;

public class FindInfo{
    /**
     * discover_id : 1
     * discover_type : 1
     * discover_title : 撒大声地撒
     * publicity : 撒大声地撒
     * link_url :
     */

    public int discoverId;
    public int discoverType;
    public String discoverTitle;
    public String publicity;
    public String linkUrl;
    public List<FindContentInfo> content;

    public static class FindContentInfo{
        /**
         * content_id : 5
         * link_url :
         * top_start_time : 2019-1-26 00:00:00
         * top_end_time : 2019-1-31 00:00:00
         */

        public long contendId;
        public String contentImg;
        public String linkUrl;
        /**
         * Start and end times stay as text, and nothing here parses them.
         */
        public String topStartTime;
        public String topEndTime;
        public List<String> userTopList;
        public List<FindDolls> dollList;//娃娃集合
        public static class FindDolls {
            /**
             * doll_id : 327
             * doll_name :
             * price : 2.0
             */

            public String dollId;
            public String dollName;
            /**
             * Price is kept as a String, not a number.
             */
            public String price;
            public String icon;
        }
    }
}
