/*
 * Maps a game-result XML message. The flow and guarantee-catch data come from child elements, and
 * the winner's details come from the hit element's attributes. Because parsing is non-strict and
 * every member is optional, missing parts stay null or zero. leftTime, stage and the two
 * result-info objects have no XML annotation, so parsing leaves them at their defaults, and they
 * hold only what code assigns.
 */
package com.talrera.bean.live;

import com.talrera.bean.im.NameSpace;
import com.talrera.bean.other.FlipCardJCInfo;
import com.talrera.bean.other.LotteryResultInfo;
import com.talrera.bean.wawajiLive.GameStartSendIq;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 游戏通知
 */
@Root(strict = false)
@NameSpace(desc = "jabber:iq:doll:gameResult")
public class GameResultIq {

    @Element(required = false)
    public String flow;

    @Element(required = false)
    public GameStartSendIq.GuaranteeCatch guaranteeCatch;

    @Element(required = false)
    public Hit hit;

    public int leftTime;

    public int stage;

    public LotteryResultInfo lotteryResultInfo; // 推币机专用
    public FlipCardJCInfo flipCardResultVo;

    @Root(strict = false)
    public static class Hit implements Serializable {
        @Attribute(required = false)
        public boolean ret;

        @Attribute(required = false)
        public String userid; //本场话中用户

        @Attribute(required = false)
        public String nick;

        @Attribute(required = false)
        public int vipLevel;

        @Attribute(required = false)
        public String pendant;

        @Attribute(required = false)
        public String avatar;

        @Attribute(required = false)
        public String dollId;

        @Attribute(required = false)
        public String dollname;

        @Attribute(required = false)
        public String roomid;

        @Attribute(required = false)
        public String dollicon;

        @Attribute(required = false)
        public String catchId;

        @Attribute(required = false)
        public String postage; // 邮费

        @Attribute(required = false)
        public String eggIcon; // 是否有彩蛋，如果有彩蛋那么就有这个元素 彩蛋图片地址

        @Attribute(required = false)
        public int hasEgg; // 0没有这个抓取彩蛋 1有这个抓取彩蛋

        @Attribute(required = false)
        public int closeCode; // 是否是多天线机，该字段有的话就弹征服框消息

        @Attribute(required = false)
        public int resultCode; // 是否娃娃机多天线卡显示抓取结果（20：抓中，21:未抓中，23.抓到无预设数据娃娃）

        /**
         * Has no annotation, so XML does not fill it; it stays 0 unless assigned.
         */
        public int leftTime;  // 本次游戏剩余时间

        @Attribute(required = false)
        public String catchType; // 表示vip卡抓取倍数，1双倍 2 3倍 4无敌 非必传 不传为1

        @Attribute(required = false)
        public String roomFirstCaught;

        /**
         * Parses catchType as an int. A null or non-numeric value makes parseInt throw, which is
         * caught and gives -1. For example, "2" gives 2, and an absent attribute gives -1.
         */
        public int getCatchType(){
            try {
                return Integer.parseInt(catchType);
            }catch (Exception e){
                return -1;
            }
        }
    }

    /**
     * Short debug text with only flow and hit; hit prints through Object's default toString
     * because Hit defines none.
     */
    @Override
    public String toString() {
        return "GameResultIq{" +
                "flow='" + flow + '\'' +
                ", hit=" + hit +
                '}';
    }
}
