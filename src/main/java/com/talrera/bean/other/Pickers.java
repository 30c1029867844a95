package com.talrera.bean.other;

import android.text.TextUtils;

/**
 * One row of the picker: the text shown and its id. PickerScrollView.setSelected(String) finds a
 * row by its text, so a Pickers equals the String it shows as well as another row with that text.
 */
public class Pickers {
    private final String showConetnt;
    private final String showId;

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    public String getShowConetnt() {
        return showConetnt;
    }

    public String getShowId() {
        return showId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof String) return TextUtils.equals(showConetnt, (String) o);
        return o instanceof Pickers && TextUtils.equals(showConetnt, ((Pickers) o).showConetnt);
    }

    @Override
    public int hashCode() {
        return showConetnt == null ? 0 : showConetnt.hashCode();
    }
}
