/*
 * Holds a chip total and a list of entries, each with an image, a name, a count string and a type
 * code.
 */
package com.talrera.bean.card;

import java.util.List;

public class CardIdentifyInfo {

    public long chipAmount;
    public List<IdentifyInfo> list;

    public static class IdentifyInfo {

        public String img;
        public String chipName;
        public String num;
        public int type; //"全部类型(1-游戏币 2-兑换券 3-商城优惠券 4-提现)"
    }
}
