/*
 * Lazily created singleton that ties a room theme description to a per-app folder of extracted
 * image files. config(appName) must run first, because it sets the folder and the path prefix.
 * fillData then stores the theme info. canLoadResource decides whether the extracted images can be
 * used: the info must be present, the folder must exist and be non-empty, and the version stored
 * in MMKV must be at least the server's androidVersion. Each getter joins the path with one fixed
 * file name from names, so a caller gets a file path without checking that the file exists.
 */
package com.talrera.bean.live;

import com.talrera.bean.wawajiLive.RoomThemeInfo;
import com.talrera.module.app.App;
import com.tencent.mmkv.MMKV;

import java.io.File;

public class LiveThemeConfig {

    /**
     * volatile makes the instance built inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile LiveThemeConfig instance;
    private LiveThemeConfig() {}

    /**
     * Double-checked locking. The outer null check skips the lock once the object exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static LiveThemeConfig getInstance() {
        if (instance == null) {
            synchronized (LiveThemeConfig.class) {
                if (instance == null)
                    instance = new LiveThemeConfig();
            }
        }
        return instance;
    }

    /**
     * Set by fillData; canLoadResource returns false while it is null.
     */
    private RoomThemeInfo info;

    /**
     * Null until config runs, and canLoadResource dereferences it, so config has to come first.
     */
    private File folder;

    /**
     * Folder path ending in a slash, to which each getter appends one file name. Before config it
     * is null, and string concatenation then produces paths starting with null.
     */
    private String path;

    /**
     * Thirty-nine file names in which index i holds z_(i+1).png, so names[15] is z_16.png; each
     * getter reads one fixed index.
     */
    private String[] names = {
            "z_1.png",
            "z_2.png",
            "z_3.png",
            "z_4.png",
            "z_5.png",
            "z_6.png",
            "z_7.png",
            "z_8.png",
            "z_9.png",

            "z_10.png",
            "z_11.png",
            "z_12.png",
            "z_13.png",
            "z_14.png",
            "z_15.png",
            "z_16.png",
            "z_17.png",
            "z_18.png",
            "z_19.png",
            "z_20.png",

            "z_21.png",
            "z_22.png",
            "z_23.png",
            "z_24.png",
            "z_25.png",
            "z_26.png",
            "z_27.png",
            "z_28.png",
            "z_29.png",
            "z_30.png",
            "z_31.png",
            "z_32.png",
            "z_33.png",
            "z_34.png",
            "z_35.png",
            "z_36.png",
            "z_37.png",
            "z_38.png",
            "z_39.png",

    };

    /**
     * For example, appName demo gives a folder named live_theme_folder_demo under the app's
     * external compose files directory, and path is that folder plus a slash. It returns the
     * singleton so the call can be chained with fillData.
     */
    public LiveThemeConfig config(String appName) {

        folder = new File(App.mContext.getExternalFilesDir("compose"), "live_theme_folder_" + appName);// 压缩包存放目录和解压后的压缩包存放目录

        // 图片路径
        path = folder.getAbsolutePath() + "/";
        return instance;
    }

    public LiveThemeConfig fillData(RoomThemeInfo info) {
        this.info = info;
        return instance;
    }

    public RoomThemeInfo getInfo() {
        return info;
    }

    /**
     * 判断是否有解压的资源 没有解压的资源就加载默认的主题
     */
    public boolean canLoadResource() {
        if (info == null) return false;

        // Returns false when the folder is missing or is a plain file.
        if (!folder.isDirectory()) {
            return false; // 没有文件夹
        }
        String[] files = folder.list();
        if (files == null || files.length < 1) {
            return false;
        }
        // The local version is kept in MMKV under store_name_ plus the packet id and defaults to
        // "1" when absent. Both strings go through Long.parseLong, which throws
        // NumberFormatException on non-numeric text.
        long localVersion = Long.parseLong(MMKV.defaultMMKV().decodeString("store_name_" + info.packetId, "1"));
        long serverCodeVersion = Long.parseLong(info.androidVersion);
        // For example, local 3 against server 5 gives false and the default theme is used; local 5
        // against server 5 passes.
        if (localVersion < serverCodeVersion)
            return false;

        return true;
    }


    public String getTitle() {
        return path + names[0];
    }

    public String getVideoFloatUp() {
        return path + names[1];
    }

    public String getPutDoll() {
        return path + names[2];
    }

    public String getPlayType() {
        return path + names[3];
    }

    public String getSwitchCameras() {
        return path + names[4];
    }

    public String getAppeal() {
        return path + names[5];
    }

    public String getSetting() {
        return path + names[6];
    }

    public String getCollect() {
        return path + names[7];
    }

    public String getHasCollect() {
        return path + names[8];
    }

    public String getVideoFloatDown() {
        return path + names[12];
    }

    public String getBottomBg() {
        return path + names[13];
    }

    public String getMsg() {
        return path + names[14];
    }


    public String getStartCatch() {
        return path + names[15];
    }

    /**
     * Pressed images sit 20 slots after the normal button images: 15 maps to 35, 16 to 36, 17 to
     * 37 and 18 to 38.
     */
    public String getStartCatchClick() {
        return path + names[35];
    }


    public String getInOrder() {
        return path + names[16];
    }

    public String getInOrderClick() {
        return path + names[36];
    }


    public String getCancelOrder() {
        return path + names[17];

    }

    public String getCancelOrderClick() {
        return path + names[37];

    }


    public String getFullOrder() {
        return path + names[18];
    }

    public String getFullOrderClick() {
        return path + names[38];
    }


    public String getCharge() {
        return path + names[19];
    }

    public String getUp() {
        return path + names[20];
    }

    public String getDown() {
        return path + names[21];
    }

    public String getLeft() {
        return path + names[22];
    }

    public String getRight() {
        return path + names[23];
    }

    public String getGo() {
        return path + names[24];
    }

    /**
     * The direction and go buttons use three runs of five: normal at 20 to 24, pressed at 25 to
     * 29, disabled at 30 to 34.
     */
    public String getUpClick() {
        return path + names[25];
    }

    public String getDownClick() {
        return path + names[26];
    }

    public String getLeftClick() {
        return path + names[27];
    }

    public String getRightClick() {
        return path + names[28];
    }

    public String getGoClick() {
        return path + names[29];
    }

    public String getUpDisabled() {
        return path + names[30];
    }

    public String getDownDisabled() {
        return path + names[31];
    }

    public String getLeftDisabled() {
        return path + names[32];
    }

    public String getRightDisabled() {
        return path + names[33];
    }

    public String getGoDisabled() {
        return path + names[34];
    }


}
