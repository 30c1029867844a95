package com.talrera.util;

import android.content.Context;

public class ALDisplayMetricsManager {

    /** dp to pixels, rounded: 3.5 dp at density 2.0 gives 7 px. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
