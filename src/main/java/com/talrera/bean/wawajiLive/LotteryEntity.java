package com.talrera.bean.wawajiLive;

/**
 * Prize of an opened red packet: type ("coin", ...), name as "title/subtitle", value and title.
 */
public class LotteryEntity {
    public String type;
    public String name;
    public int value;
    public String title;
}
