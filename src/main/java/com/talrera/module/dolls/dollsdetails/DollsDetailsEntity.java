/*
 * Holds one doll's detail strings in public fields. IDollsDetailsMVP imports the same-named class
 * from com.talrera.bean.dolls, not this one.
 */
package com.talrera.module.dolls.dollsdetails;

import com.talrera.bean.BaseBean;

public class DollsDetailsEntity extends BaseBean{

    public String image1;
    public String image2;
    public String dollsize;
    public String teach_video;
    public String teach_pic;
    public String dollname;
}
