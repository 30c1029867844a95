/*
 * Holds a list of banners, each with a file id, a description and a link; the list field is
 * package-private and reached through its accessors.
 */
package com.talrera.bean.other;

import java.util.List;

public class TaskBannerInfo {
    List<TaskBanner> banners;

    public List<TaskBanner> getBanners() {
        return banners;
    }

    public void setBanners(List<TaskBanner> banners) {
        this.banners = banners;
    }

    public static class TaskBanner{
        public String fileId;
        public String desc;
        public String url;
    }

}
