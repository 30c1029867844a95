package com.talrera.compose.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A share request: shareType is the platform ("wx", "qq", "sina"); flag the WeChat scene (0 chat,
 * 1 moments, the default). A web page is given by title, text, siteUrl and a thumbnail
 * (imageData, imageUrl or imagePath); a picture by bitmap, which is not serialized and is handed
 * over through ComposeManager.shareBitmap. A mini program uses siteUrl as its path, url as the
 * fallback page and filePath as its original id.
 */
public class ShareParams implements Serializable {
    public String shareType;
    public transient Bitmap bitmap;
    public byte[] imageData;
    public boolean typeMiniProgram;
    private String title;
    private String text;
    private String siteUrl;
    private String url;
    private String filePath;
    private String imageUrl;
    private String imagePath;
    private int flag = 1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
