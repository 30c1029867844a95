/*
 * Holds a View and a Drawable together as two public fields.
 */
package com.talrera.bean.live;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ThemeTempInfo {
    public View view;
    public Drawable drawable;
}
