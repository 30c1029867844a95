/*
 * Maps a chat or notification message from XML and also stores it through LitePal. Sender,
 * receiver, type and display details are XML attributes, while body, subject, button, url, picture
 * and order data are child elements. Parsing is non-strict and every mapped member is optional, so
 * absent items keep their field defaults, such as level "0". Fields marked Column ignore are left
 * out of the table, and the static members hold fixed type strings and integer codes 0 to 3.
 */
package com.talrera.bean.im;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 此类是消息的Bean.
 * 消息有属性和内容
 *  属性包括：
 *  id（消息id），from(发送方)，to（接收方），type（消息类型），
 *  nick（昵称）
 */
@Root(strict = false)
public class Message extends LitePalSupport implements Cloneable {
    /**
     * The XML attribute is named id, but its value is kept in message_id.
     */
    @Attribute(name = "id", required = false)
    public String message_id;

    /**
     * Set to the current time in milliseconds whenever an instance is constructed. It has no XML
     * annotation and is excluded from the table, so neither parsing nor storage carries it.
     */
    @Column(ignore = true)
    public long time = System.currentTimeMillis();// 时间
    @Attribute(required = false)
    public String level = "0";
    @Attribute(required = false)
    public String sex;
    @Attribute(required = false)
    public String avatar;

    @Attribute(required = false)
    public String type;// 消息类型
    @Attribute(required = false)
    public String roomid;// 房间号

    @Attribute(required = false)
    public String nick;// 昵称
    @Attribute(required = false)
    public String from;// 来自
    @Attribute(required = false)
    public String to;// 到
    @Attribute(required = false)
    public String lang;

    @Attribute(required = false)
    public String age;
    @Attribute(required = false)
    public String newstype;// 通知类型
    @Attribute(required = false)
    public String at;
    @Element(required = false)
    public String body;// 内容
    @Element(required = false)
    public String subject; // 主题/Type = activity 会替换成图片地址
    @Element(required = false)
    public String button;
    @Element(required = false)
    public String url;

    @Attribute(required = false)
    public String systemMessageType;// 0=通知栏 1=电视

    @Attribute(required = false)
    public String exceptUser;

    @Element(required = false)
    public String picture; // 娃娃机图片

    @Element(required = false)
    public String dollName; // 娃娃机的名字

    @Element(required = false)
    public String orderid; // 订单编号

    /**
     * Read from a child element's text; it stays false when absent. Unlike the Column-ignored
     * booleans below, it is stored as a column.
     */
    @Element(required = false)
    public boolean isClick;

    /**
     * Neither stored nor mapped from XML, so it starts false on every instance.
     */
    @Column(ignore = true)
    public boolean colorAlpha;

    @Column(ignore = true)
    public boolean isLocal;

    /**
     * Type name strings. They are non-final statics, so they can be reassigned at run time, and
     * they are not XML members.
     */
    public static String NewDoll = "newDoll";
    public static String Activity = "activity";
    public static String Inform = "notification";
    public static String Order = "logisticsOrder";
    /**
     * Integer codes 0 to 3, each named after one of the four type strings above.
     */
    public static int Idinform = 0x0;
    public static int Idnewdoll = 0x1;
    public static int Idactivity = 0x2;
    public static int Idorder = 0x3;

    @Column(ignore = true)
    public boolean activated;  // 竞猜活动housekeeping 是否获取数据成功


    /**
     * Object.clone makes a shallow field-by-field copy, including the state inherited from
     * LitePalSupport. Because the class implements Cloneable, the declared exception does not
     * occur here.
     */
    @Override
    public Message clone() throws CloneNotSupportedException {
        return (Message) super.clone();
    }

    /**
     * Builds debug text from field values; a null string prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "Message{" +
                "time=" + time +
                ", message_id='" + message_id + '\'' +
                ", level='" + level + '\'' +
                ", sex='" + sex + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type='" + type + '\'' +
                ", roomid='" + roomid + '\'' +
                ", nick='" + nick + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", lang='" + lang + '\'' +
                ", age='" + age + '\'' +
                ", newstype='" + newstype + '\'' +
                ", at='" + at + '\'' +
                ", body='" + body + '\'' +
                ", subject='" + subject + '\'' +
                ", button='" + button + '\'' +
                ", url='" + url + '\'' +
                ", exceptUser='" + exceptUser + '\'' +
                ", orderid='" + orderid + '\'' +
                ", isClick=" + isClick +
                ", colorAlpha=" + colorAlpha +
                '}';
    }
}
