/*
 * Holds one game record for an appeal, with every id kept as a string and time and end_time as
 * long values.
 */
package com.talrera.bean.other;

public class AppealGameRecord {

    public String id;
    public String caption;
    public String icon;
    public String gameId;
    public String user_id;
    public String machine_id;
    public String roomid;
    public int status;
    public long time;
    public String selectedId;
    public String result;
    public String dollName;
    public String fileIds;
    public long end_time;


}
