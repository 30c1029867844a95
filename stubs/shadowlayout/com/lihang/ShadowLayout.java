// Stand-in for ShadowLayout (no registry serves it): a plain FrameLayout; the app only places
// views in it and needs no member of its own.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
