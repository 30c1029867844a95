/*
 * Maps an iq stanza for starting a game with Simple XML. Id, type, from, to and roomid are
 * attributes, query holds the game data and error is filled when the game fails. A project
 * annotation gives the namespace string.
 */
package com.talrera.module.wawajiLive;

import com.talrera.bean.im.NameSpace;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@NameSpace(desc = "jabber:iq:doll:gameStart")
@Root(name = "iq", strict = false)
public class GameStartSendIq {
    @Attribute(required = false)
    public String id;
    @Attribute(required = false)
    public String type;
    @Attribute(required = false)
    public String from;
    @Attribute(required = false)
    public String to;
    @Attribute(required = false)
    public String roomid;

    @Element(required = false)
    public GameStartQuery query;

    //游戏过程中发生错误时,返回error
    @Element(required = false)
    public GameStartError error;

    /**
     * Prints query and error through their own toString. GameStartQuery does not override it, so
     * the default Object form appears.
     */
    @Override
    public String toString() {
        return "GameStartSendIq{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", roomid='" + roomid + '\'' +
                ", query=" + query +
                ", error=" + error +
                '}';
    }


    /**
     * Values are read as XML attributes, not elements. A missing attribute leaves its int at 0.
     */
    @Root(strict = false)
    public static class GuaranteeCatch {
        @Attribute(required = false)
        public int totalTradingValue;//保底币值总
        @Attribute(required = false)
        public int tradingCatch;//触发获取抓取保底 1=开启 0=未开启
        @Attribute(required = false)
        public int currentTradingValue;//当前保底币
    }
}
