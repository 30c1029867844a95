/*
 * Maps a next-user game message from optional XML elements: game id, request code, doll name,
 * price, room and changed doll id.
 */
package com.talrera.bean.live;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class NextUserIq
{
    @Element(required = false)
    public String game_sid; // 游戏id

    /**
     * When the element is absent, it stays 0, which matches none of the listed codes.
     */
    @Element(required = false)
    public int req; // 1允许扫描二维码 2 不允许扫描二维码 3 重新扫描二维码

    @Element(required = false)
    public String dollName;

    @Element(required = false)
    public String roomId;

    @Element(required = false)
    public String dollPrice;     //娃娃价格

    @Element(required = false)
    public String changeDollId;
}
