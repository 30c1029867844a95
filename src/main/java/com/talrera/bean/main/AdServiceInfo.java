package com.talrera.bean.main;

import java.io.Serializable;
import java.util.List;

/**
 * Operation ads of one page position, split by how they show: inline ads, pop-ups and floating
 * icons.
 */
public class AdServiceInfo {
    public List<AdServiceInnerInfo> adList;
    public List<AdServiceInnerInfo> popUpList;
    public List<AdServiceInnerInfo> floatList;

    /**
     * One ad: its small and big image, text, the link it opens, and the two title lines of a
     * floating icon.
     */
    public static class AdServiceInnerInfo implements Serializable {
        public String adImage;
        public String adBigImage;
        public String adText;
        public String link;
        public String topTitle;
        public String topSubtitle;
    }
}
