/*
 * Describes one play type: an id with text, screenshot, guide image and video links, all as
 * strings.
 */
package com.talrera.bean.wawajiLive;

public class PlayTypeEntity {

    public int playTypeId;
    public String describe;              //文字描述
    public String imgDesc;               //图文描述的截图链接
    public String bigGuideImg;           //视频播放时引导图
    public String smallGuideImg;         //视频播放时引导图
    public String video;                //视频播放链接

}
