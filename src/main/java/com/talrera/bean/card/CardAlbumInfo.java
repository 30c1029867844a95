package com.talrera.bean.card;

import java.util.List;

/**
 * The user's card albums.
 */
public class CardAlbumInfo {
    private List<AlbumInfo> list;

    public List<AlbumInfo> getList() {
        return list;
    }

    /**
     * One album: its name and image, and when it was unlocked (epoch seconds, 0 while locked).
     */
    public static class AlbumInfo {
        private String name;
        private String img;
        private long unlockTime;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public long getUnlockTime() {
            return unlockTime;
        }
    }
}
