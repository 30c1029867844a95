/*
 * Wraps a list of banner entries, each of which can be passed through an Android Parcel.
 * writeToParcel writes seven fields in a fixed order, and both the Parcel constructor and
 * readFromParcel read them back in that same order, so the three must change together. CREATOR
 * rebuilds entries from a Parcel, while the public no-arg constructor lets an empty entry be
 * filled through setters.
 */
package com.talrera.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SecBanner {
    private List<Bean> list;

    /**
     * Returns the list field itself under a different name; it is null until the setter has been
     * called.
     */
    public List<Bean> getSecKillBanner() {
        return list;
    }

    public void setSecKillBanner(List<Bean> secKillBanner) {
        this.list = secKillBanner;
    }

    public static class Bean implements Parcelable {

        private String bgColor;
        private String desc;
        private int endTime;
        private int expire;
        private String fileid;
        private String id;
        private String url;

        public Bean() {

        }

        /**
         * Parcel uses this to rebuild Bean instances; newArray only allocates an array whose slots
         * are null.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel in) {
                return new Bean(in);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };

        /**
         * Overwrites every field of an existing instance, reading in the same order as the Parcel
         * constructor.
         */
        public void readFromParcel(Parcel source) {
            bgColor = source.readString();
            desc = source.readString();
            endTime = source.readInt();
            expire = source.readInt();
            fileid = source.readString();
            id = source.readString();
            url = source.readString();
        }

        /**
         * This order, with strings and ints interleaved, is the format both readers expect;
         * reading in another order would put values into the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bgColor);
            dest.writeString(desc);
            dest.writeInt(endTime);
            dest.writeInt(expire);
            dest.writeString(fileid);
            dest.writeString(id);
            dest.writeString(url);
        }

        protected Bean(Parcel in) {
            bgColor = in.readString();
            desc = in.readString();
            endTime = in.readInt();
            expire = in.readInt();
            fileid = in.readString();
            id = in.readString();
            url = in.readString();
        }

        /**
         * Zero marks that an entry holds no special contents such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public String getFileid() {
            return fileid;
        }

        public void setFileid(String fileid) {
            this.fileid = fileid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
