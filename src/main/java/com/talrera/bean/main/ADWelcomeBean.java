package com.talrera.bean.main;

import com.talrera.adhelper.bean.AdItemInfo;

import java.util.List;

/**
 * Splash covers; the start screen shows one of them at random.
 */
public class ADWelcomeBean {
    private List<CoverLis> coverList;

    public List<CoverLis> getCoverList() {
        return coverList;
    }

    /**
     * One cover: a picture (photos) or a video, the link a tap opens, leftTime the countdown in
     * seconds, timeInterval the seconds between cover ads and hide a flag for the skip control. A
     * cover built from an ad creative carries adInfo.
     */
    public static class CoverLis {
        private String photos;
        private String video;
        private String link;
        private int leftTime;
        private int timeInterval;
        private int hide;
        private transient AdItemInfo adInfo;

        public String getPhotos() {
            return photos;
        }

        public void setPhotos(String photos) {
            this.photos = photos;
        }

        public String getVideo() {
            return video;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getLeftTime() {
            return leftTime;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public int getHide() {
            return hide;
        }

        public AdItemInfo getAdInfo() {
            return adInfo;
        }

        public void setAdInfo(AdItemInfo adInfo) {
            this.adInfo = adInfo;
        }

        public boolean isAd() {
            return adInfo != null;
        }
    }
}
