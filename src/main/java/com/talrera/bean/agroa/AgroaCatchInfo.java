package com.talrera.bean.agroa;

/**
 * A catch shown in the host-led room: isBegin is true when the round starts, ret the result when it
 * ends.
 */
public class AgroaCatchInfo {
    public boolean isBegin;
    public boolean ret;
    public String nick;
    public String avatar;
    public String dollName;
}
