/*
 * Maps the query element of a game-start IQ with Simple XML. strict = false makes the parser skip
 * content it does not map, and required = false on every field lets any of them be absent.
 */
package com.talrera.bean.wawajiLive;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameStartQuery {

    public GameStartQuery() {
    }

    @Attribute(required = false)
    public String xmlns;

    @Element(required = false)
    public String changeDollId;//下一次娃娃id, 转蛋机专用
    @Element(required = false)
    public String flow;//新手保护标识

    @Element(required = false)
    public String amount;
    @Element(required = false)
    public String revive_amount;//复活费用 -1:无（最后一次机会） 0:免费 大于0:费用
    @Element(required = false)
    public String silverAmount;
    /**
     * Boxed Integer, so a missing element leaves null. The int fields below instead read 0 when
     * absent and cannot be told apart from a sent 0.
     */
    @Element(required = false)
    public Integer leftTime;
    @Element(required = false)
    public String dollPrice;
    @Element(required = false)
    public String dollName;
    @Element(required = false)
    public String reverseMsg;
    /**
     * A nested element whose three counters are read from its own attributes, as mapped in
     * GameStartSendIq.GuaranteeCatch.
     */
    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;
    // 0：白名单状态 1：非白名单状态
    @Element(required = false)
    public int onePutDoll;
    @Element(required = false)
    public int welfarePutDoll;

    @Element(required = false)
    public int callMachineLeftTime;
    @Element(required = false)
    public String req;
}
