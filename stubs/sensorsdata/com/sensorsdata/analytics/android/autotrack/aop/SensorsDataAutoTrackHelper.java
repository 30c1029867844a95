// Plain stand-in for the SensorsData analytics SDK (an analytics service, not rebuilt; the served
// modules lack the SDK core that their helper calls): tracked clicks are only written to the log.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

public class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsData";

    public static void trackViewOnClick(View view) {
        Log.d(TAG, "click " + view);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        Log.d(TAG, "list click " + position);
    }
}
