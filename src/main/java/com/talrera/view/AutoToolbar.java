package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/**
 * The screens' title bar: a Toolbar whose navigation button defaults to a back arrow. Alpha and
 * background are changed by the screens as their content scrolls.
 */
public class AutoToolbar extends Toolbar {
    public AutoToolbar(Context context) {
        this(context, null);
    }

    public AutoToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getNavigationIcon() == null) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        }
        setContentInsetsRelative(0, 0);
    }
}
