/*
 * Maps the query element of a game-start XML message with Simple XML. With strict = false and
 * required = false, extra or absent items parse without error.
 */
package com.talrera.module.wawajiLive;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class GameStartQuery {
    @Attribute(required = false)
    public String xmlns;
    @Element(required = false)
    public String req;
    @Element(required = false)
    public String amount;//开始游戏消耗币值
    @Element(required = false)
    public String revive_amount;//复活游戏币值
    @Element(required = false)
    public String flow;//游戏流水号
    @Element(required = false)
    public int callMachineLeftTime;//呼叫娃娃超时时间

    /**
     * Reuses the nested type declared in GameStartSendIq.
     */
    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;
}
