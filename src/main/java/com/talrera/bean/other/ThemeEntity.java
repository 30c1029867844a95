/*
 * Describes a theme with URLs, a name, ids and several color strings, and can be sent through an
 * Android Parcel. Five color getters fall back to fixed color codes when the stored value is null
 * or empty, so they always return a non-empty string; the other getters return fields as stored.
 * Several accessor names differ from their fields; for example, getSelectColor reads
 * selectFontColor and getVersion_android reads androidVersion. The Parcel constructor reads twelve
 * fields in exactly the order writeToParcel writes them.
 */
package com.talrera.bean.other;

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
    private String iconFontColor;
    private String pageColor;

    public String getIconFontColor() {
        // TextUtils.isEmpty treats both null and "" as missing, so an empty stored string also
        // gets the fallback.
        if (TextUtils.isEmpty(iconFontColor)) {
            return "#999999";
        }
        return iconFontColor;
    }

    /**
     * Setting null or an empty string does not clear the color for readers, because the getter
     * then returns its fallback.
     */
    public void setIconFontColor(String iconFontColor) {
        this.iconFontColor = iconFontColor;
    }

    public String getPageColor() {
        if(TextUtils.isEmpty(pageColor)){
            return "#FDF186";
        }
        return pageColor;
    }

    public void setPageColor(String pageColor) {
        this.pageColor = pageColor;
    }

    public String getSelectColor() {
        if (TextUtils.isEmpty(selectFontColor)) {
            return "#FF9F00";
        }
        return selectFontColor;
    }

    public void setSelectColor(String selectFontColor) {
        this.selectFontColor = selectFontColor;
    }

    public String getThemeBgColor() {
        if(TextUtils.isEmpty(backgroundColor)){
            return "#FFFFFF";
        }
        return backgroundColor;
    }

    public void setThemeBgColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getUnselectColor() {
        if (TextUtils.isEmpty(unselectFontColor)) {
            return "#686868";
        }
        return unselectFontColor;
    }

    public void setUnselectColor(String unselectFontColor) {
        this.unselectFontColor = unselectFontColor;
    }

    public String getAndroidThemeUrl() {
        return androidUrl;
    }

    public void setAndroidThemeUrl(String androidThemeUrl) {
        this.androidUrl = androidThemeUrl;
    }

    /**
     * Returns the raw fontColor field with no fallback, unlike the color getters above.
     */
    public String getFontColorConf() {
        return fontColor;
    }

    public void setFontColorConf(String fontColorConf) {
        this.fontColor = fontColorConf;
    }

    public String getIosThemeUrl() {
        return iosThemeUrl;
    }

    public void setIosThemeUrl(String iosThemeUrl) {
        this.iosThemeUrl = iosThemeUrl;
    }

    public String getVersion_android() {
        return androidVersion;
    }

    public void setVersion_android(String version_android) {
        this.androidVersion = version_android;
    }

    public int getId() {

        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The read order must mirror writeToParcel; pageColor comes before iconFontColor in both, the
     * reverse of their declaration order.
     */
    protected ThemeEntity(Parcel in) {
        androidUrl = in.readString();
        fontColor = in.readString();
        id = in.readInt();
        packetId = in.readInt();
        iosThemeUrl = in.readString();
        name = in.readString();
        selectFontColor = in.readString();
        unselectFontColor = in.readString();
        androidVersion = in.readString();
        backgroundColor = in.readString();
        pageColor = in.readString();
        iconFontColor = in.readString();
    }

    /**
     * Lets Parcel rebuild ThemeEntity objects through the protected constructor.
     */
    public static final Creator<ThemeEntity> CREATOR = new Creator<ThemeEntity>() {
        @Override
        public ThemeEntity createFromParcel(Parcel in) {
            return new ThemeEntity(in);
        }

        @Override
        public ThemeEntity[] newArray(int size) {
            return new ThemeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read at the same position in the Parcel constructor;
     * otherwise every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(androidUrl);
        dest.writeString(fontColor);
        dest.writeInt(id);
        dest.writeInt(packetId);
        dest.writeString(iosThemeUrl);
        dest.writeString(name);
        dest.writeString(selectFontColor);
        dest.writeString(unselectFontColor);
        dest.writeString(androidVersion);
        dest.writeString(backgroundColor);
        dest.writeString(pageColor);
        dest.writeString(iconFontColor);
    }

    /**
     * Leaves every field null or zero, so the color getters return their fallbacks until setters
     * are called.
     */
    public ThemeEntity(){

    }
}
