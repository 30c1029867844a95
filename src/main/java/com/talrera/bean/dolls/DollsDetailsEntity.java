/*
 * Serializable, cloneable details for one doll item, with int broadcast and reminder flags read
 * and written through boolean helpers.
 */
package com.talrera.bean.dolls;

import com.talrera.bean.other.UserInfo;

import java.io.Serializable;
import java.util.List;

public class DollsDetailsEntity implements Serializable, Cloneable {

    public long openTime;//开放时间
    public String goodsPic;//商品图
    public int price;//价格
    public String dollImage;//列表图
    public String roomImg;//房间图
    public String sid2;
    public String image1;
    public String sid1;
    public String dollsize; // 详情显示的尺寸
    public String desc; // 详情显示的资料
    public String name;//名称

    public String image2;
    public String teach_video;//教学视频
    public String teach_pic;

    public String label;//标签，用逗号分隔
    public int coinType;//0免费1收费
    public int isOpenBroadcast;//是否开播状态，大于0为在开播
    public int isSettingRemind;//是否设置开播提醒

    public int score;
    public int isScoreShow; // 主播房间抓取区是否显示消耗的分数，0不显示，1显示

    public List<UserInfo> giftBoxList;
    public int layoutType;

    /**
     * super.clone makes a shallow copy, so the clone shares giftBoxList and its UserInfo objects
     * with the original.
     */
    @Override
    public DollsDetailsEntity clone() throws CloneNotSupportedException {
        return (DollsDetailsEntity) super.clone();
    }

    /**
     * Any value above 0 counts as on air; 0 and negatives do not.
     */
    public boolean isOnAir() {
        return isOpenBroadcast > 0;
    }

    public boolean isRemindSet() {
        return isSettingRemind > 0;
    }

    /**
     * Writes only 1 or 0, so an earlier value such as 3 reads back as 1 after setRemind(true).
     */
    public void setRemind(boolean isSet) {
        isSettingRemind = isSet ? 1 : 0;
    }
}
