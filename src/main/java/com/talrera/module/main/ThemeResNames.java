/*
 * Gives the absolute paths of theme images stored in one subfolder, named after the theme, of the
 * app's private "theme_res" directory, and checks whether required files are there. The
 * constructor works out the folder once. Each getter only joins that folder path with a fixed file
 * name and never checks that the file exists. containsAllFiles and containsPicFiles list the
 * folder and look for exact names.
 */
package com.talrera.module.main;

import android.content.Context;

import com.talrera.module.app.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemeResNames {

    /**
     * The per-theme folder, used by the existence checks. Only the parent "theme_res" directory is
     * created by getDir; this subfolder may not exist.
     */
    private File themeDir;

    /**
     * Ends in "/" so each getter can append a bare file name. For theme "t" it is the absolute
     * path of theme_res/t followed by "/".
     */
    private String themeDirPath;

    public ThemeResNames(String theme) {
        themeDir = new File(  App.mContext.getDir("theme_res", Context.MODE_PRIVATE), theme);
        themeDirPath =themeDir.getAbsolutePath()+"/";
    }

    /**
     * Returns false when the folder is missing or empty, or when any of the 13 names below is
     * absent. Matching is exact and case-sensitive.
     */
    public boolean  containsAllFiles(){
        if (!themeDir.isDirectory()){
            return false;
        }
        // File.list returns null when the path is not a readable directory, and that case is
        // handled together with the empty folder.
        String[] list = themeDir.list();
        if (list ==null || list.length <1){
            return false;
        }
        // Only z_1 to z_4 and z_15 to z_23 are required. getZ5 through getZ14 can therefore point
        // at files this check never looks for.
        String[] zArr = {"z_1.png", "z_2.png", "z_3.png", "z_4.png", "z_15.png", "z_16.png", "z_17.png", "z_18.png", "z_19.png", "z_20.png", "z_21.png", "z_22.png", "z_23.png"};
        List<String> names = new ArrayList<>();
        Collections.addAll(names,list);

        for (int i = 0; i < zArr.length; i++) {
            if (!names.contains(zArr[i])){
                return false;
            }
        }
        return true;
    }

    /**
     * Same check as containsAllFiles but for one caller-given name. For example, "z_5.png" gives
     * true only if a file with exactly that name is in the folder. A missing or empty folder gives
     * false.
     */
    public boolean containsPicFiles(String picname){
        if (!themeDir.isDirectory()){
            return false;
        }
        String[] list = themeDir.list();
        if (list ==null || list.length <1){
            return false;
        }
        String[] zArr = {picname};
        List<String> names = new ArrayList<>();
        Collections.addAll(names,list);

        for (int i = 0; i < zArr.length; i++) {
            if (!names.contains(zArr[i])){
                return false;
            }
        }
        return true;
    }



    /**
     * These getters return a path even if the file is absent, so callers rely on the contains
     * checks or handle a failed load.
     */
    public String getPersonNor() {
        return themeDirPath+"ww_person_unselect.png";
    }

    public String getPersonSel() {
        return themeDirPath+"ww_person_select.png";
    }

    public String getHomeNor() {
        return themeDirPath+"ww_home_unselect.png";
    }

    public String getHomeSel() {
        return themeDirPath+"ww_home_select.png";
    }

    public String getPersonBg() {
        return themeDirPath+"ww_person_bg.png";
    }

    public String getZ1() {
        return themeDirPath+"z_1.png";
    }

    public String getZ2() {
        return themeDirPath+"z_2.png";
    }

    public String getZ3() {
        return themeDirPath+"z_3.png";
    }

    public String getZ4() {
        return themeDirPath+"z_4.png";
    }

    public String getZ5() {
        return themeDirPath+"z_5.png";
    }

    public String getZ6() {
        return themeDirPath+"z_6.png";
    }

    public String getZ7() {
        return themeDirPath+"z_7.png";
    }

    public String getZ8() {
        return themeDirPath+"z_8.png";
    }

    public String getZ9() {
        return themeDirPath+"z_9.png";
    }

    public String getZ10() {
        return themeDirPath+"z_10.png";
    }

    public String getZ11() {
        return themeDirPath+"z_11.png";
    }

    public String getZ12() {
        return themeDirPath+"z_12.png";
    }

    public String getZ13() {
        return themeDirPath+"z_13.png";
    }

    public String getZ14() {
        return themeDirPath+"z_14.png";
    }

    public String getZ15() {
        return themeDirPath+"z_15.png";
    }

    public String getZ16() {
        return themeDirPath+"z_16.png";
    }

    public String getZ17() {
        return themeDirPath+"z_17.png";
    }

    public String getZ18() {
        return themeDirPath+"z_18.png";
    }

    public String getZ19() {
        return themeDirPath+"z_19.png";
    }

    public String getZ20() {
        return themeDirPath+"z_20.png";
    }

    public String getZ21() {
        return themeDirPath+"z_21.png";
    }

    public String getZ22() {
        return themeDirPath+"z_22.png";
    }

    public String getZ23() {
        return themeDirPath+"z_23.png";
    }

    public String getDollNor() {
        return themeDirPath+"ww_doll_unselect.png";
    }

    public String getDollSel() {
        return themeDirPath+"ww_doll_select.png";
    }

    /** The top picture of the older "my dolls" tab (MyDollFragment). */
    public String getDollTopImage() {
        return themeDirPath+"ww_doll_top.png";
    }
}
