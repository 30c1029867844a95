/*
 * Groups banner entries with three recommendation lists; banners stays private and is reached only
 * through getList and setList.
 */
package com.talrera.bean.main;

import com.talrera.bean.other.Recmd;
import com.talrera.bean.other.TopRecmd;

import java.util.ArrayList;
import java.util.List;

public class BannerBaseInfo {

    private ArrayList<BannerInfo> banners;
    public List<Recmd> recommends;
    public List<Recmd> hotRecommend;
    public List<TopRecmd> topRecommends;

    /**
     * Returns the banners field despite the generic name.
     */
    public ArrayList<BannerInfo> getList() {
        return banners;
    }

    public void setList(ArrayList<BannerInfo> banners) {
        this.banners = banners;
    }

}
