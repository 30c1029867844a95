/*
 * Holds the sign-in style as private strings with getters and setters: a name, a font color and
 * several pictures for the background, back, front, button and pop-up background.
 */
package com.talrera.module.main;

public class SignStyleInfo {
    private String name;
    private String bg_pic;
    private String back_pic;
    /**
     * font_color is stored as a plain String, so any format check is left to whoever reads it.
     */
    private String font_color;
    private String front_pic;
    private String button_pic;
    private String pop_bg_pic;

    /**
     * Every accessor returns the stored String unchanged, and each value is null until it is set.
     */
    public String getButton_pic() {
        return button_pic;
    }

    public void setButton_pic(String button_pic) {
        this.button_pic = button_pic;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBg_pic() {
        return bg_pic;
    }

    public void setBg_pic(String bg_pic) {
        this.bg_pic = bg_pic;
    }

    public String getBack_pic() {
        return back_pic;
    }

    public void setBack_pic(String back_pic) {
        this.back_pic = back_pic;
    }

    public String getFront_pic() {
        return front_pic;
    }

    public void setFront_pic(String front_pic) {
        this.front_pic = front_pic;
    }

    public String getPop_bg_pic() {
        return pop_bg_pic;
    }

    public void setPop_bg_pic(String pop_bg_pic) {
        this.pop_bg_pic = pop_bg_pic;
    }
}
