/*
 * Holds a theme's URLs, name, ids and color strings, and can be passed between Android components
 * as a Parcelable. Five color getters fall back to fixed hex values when the stored string is null
 * or empty, so those getters never return null. writeToParcel and the Parcel constructor write and
 * read the twelve fields in the same order, and Android uses CREATOR to rebuild an instance from a
 * Parcel.
 */
package com.talrera.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ThemeEntity implements Parcelable {

    private String androidUrl;
    private String fontColor;
    private int id;
    private int packetId;
    private String iosThemeUrl;
    private String name;
    private String selectFontColor;
    private String unselectFontColor;
    private String androidVersion;
    private String backgroundColor;
    private String pageColor;
    private String iconFontColor;

    /**
     * Android finds this by the exact name CREATOR, so it has to stay public, static and named as
     * it is. newArray returns an array filled with nulls.
     */
    public static final Creator<ThemeEntity> CREATOR = new Creator<ThemeEntity>() {
        @Override
        public ThemeEntity createFromParcel(Parcel source) {
            return new ThemeEntity(source);
        }

        @Override
        public ThemeEntity[] newArray(int size) {
            return new ThemeEntity[size];
        }
    };

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so this constructor is
     * what allows plain construction, which leaves every field null or 0.
     */
    public ThemeEntity() {
    }

    /**
     * Accessor names differ from field names here: this returns androidUrl, and the getter and
     * setter pairs for the colors and the version map to differently named fields in the same way.
     */
    public String getAndroidThemeUrl() {
        return androidUrl;
    }

    /**
     * Has no fallback, unlike the other color getters, so it can return null.
     */
    public String getFontColorConf() {
        return fontColor;
    }

    public String getIconFontColor() {
        // TextUtils.isEmpty is true for both null and "", so setting an empty string and reading
        // it back gives #999999.
        if (TextUtils.isEmpty(iconFontColor))
            return "#999999";
        return iconFontColor;
    }

    public int getId() {
        return id;
    }

    public String getIosThemeUrl() {
        return iosThemeUrl;
    }

    public String getName() {
        return name;
    }

    public int getPacketId() {
        return packetId;
    }

    public String getPageColor() {
        if (TextUtils.isEmpty(pageColor)) {
            return "#FDF186";
        }
        return pageColor;
    }

    public String getSelectColor() {
        if (TextUtils.isEmpty(selectFontColor)) {
            return "#FF9F00";
        }
        return selectFontColor;
    }

    public String getThemeBgColor() {
        if (TextUtils.isEmpty(backgroundColor)) {
            return "#FFFFFF";
        }
        return backgroundColor;
    }

    public String getUnselectColor() {
        if (TextUtils.isEmpty(unselectFontColor)) {
            return "#686868";
        }
        return unselectFontColor;
    }

    /**
     * Returns the stored version string as is, with no parsing or default value.
     */
    public String getVersion_android() {
        return androidVersion;
    }

    public void setAndroidThemeUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setFontColorConf(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setIconFontColor(String iconFontColor) {
        this.iconFontColor = iconFontColor;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIosThemeUrl(String iosThemeUrl) {
        this.iosThemeUrl = iosThemeUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public void setPageColor(String pageColor) {
        this.pageColor = pageColor;
    }

    public void setSelectColor(String selectFontColor) {
        this.selectFontColor = selectFontColor;
    }

    public void setThemeBgColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setUnselectColor(String unselectFontColor) {
        this.unselectFontColor = unselectFontColor;
    }

    public void setVersion_android(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidUrl);
        dest.writeString(this.fontColor);
        dest.writeInt(this.id);
        dest.writeInt(this.packetId);
        dest.writeString(this.iosThemeUrl);
        dest.writeString(this.name);
        dest.writeString(this.selectFontColor);
        dest.writeString(this.unselectFontColor);
        dest.writeString(this.androidVersion);
        dest.writeString(this.backgroundColor);
        dest.writeString(this.pageColor);
        dest.writeString(this.iconFontColor);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; a null written with
     * writeString comes back as null from readString.
     */
    protected ThemeEntity(Parcel in) {
        this.androidUrl = in.readString();
        this.fontColor = in.readString();
        this.id = in.readInt();
        this.packetId = in.readInt();
        this.iosThemeUrl = in.readString();
        this.name = in.readString();
        this.selectFontColor = in.readString();
        this.unselectFontColor = in.readString();
        this.androidVersion = in.readString();
        this.backgroundColor = in.readString();
        this.pageColor = in.readString();
        this.iconFontColor = in.readString();
    }
}
