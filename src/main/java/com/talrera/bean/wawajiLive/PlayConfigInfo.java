package com.talrera.bean.wawajiLive;

/**
 * Same field shape as PlayTypeEntity, so one JSON payload maps onto either.
 */
public class PlayConfigInfo {


    /**
     * playTypeId : 1
     * describe : 1
     * imgDesc : 1
     * bigGuideImg : 1
     * smallGuideImg : 1
     * video : 1
     */

    public int playTypeId;//玩法类型, 1表示线上抓, 2表示扭蛋机, 3表示三爪
    public String describe;
    public String imgDesc;
    public String bigGuideImg;
    public String smallGuideImg;
    //视频播放地址
    public String video;
}
