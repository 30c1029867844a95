/*
 * Maps a whole game-start IQ stanza with Simple XML. id, type, from, to, roomid and dollId are
 * read as attributes of the root iq tag, while query and error are child elements. Because the
 * root is non-strict, unmatched content is skipped, and every mapping is optional. The NameSpace
 * annotation records the namespace string alongside the class.
 */
package com.talrera.bean.wawajiLive;

import com.talrera.bean.im.NameSpace;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@NameSpace(desc = "jabber:iq:doll:gameStart")
@Root(name = "iq", strict = false)
public class GameStartSendIq {

    public GameStartSendIq() {
    }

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

    /**
     * query : {"xmlns":"jabber:iq:doll:gameStart","amount":"100","silverAmount":"100","leftTime":10,"dollPrice":"120","dollName":"奔驰","reverseMsg":""}
     */

    @Element(required = false)
    public GameStartQuery query;
    @Attribute(required = false)
    public String dollId;

    @Element(required = false)
    public GameStartError error;

    /**
     * Prints query and error through their own toString. GameStartQuery does not override it, so
     * query shows only its class name and hash. dollId is not included.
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
     * All three counters are attributes, so they are read from the guaranteeCatch tag itself, and
     * any that is missing stays 0.
     */
    @Root(strict = false)
    public static class GuaranteeCatch {

        @Attribute(required = false)
        public int tradingCatch; // 徽章是否进行保证次数是活动  1 执行  0 没有执行
        @Attribute(required = false)
        public int totalTradingValue;//总共保证次数
        @Attribute(required = false)
        public int currentTradingValue;//剩余保证次数
    }
}
