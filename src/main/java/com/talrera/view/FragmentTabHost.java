package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The home screen's bottom tabs: a TabHost that shows one fragment per tab in a container
 * (androidx's FragmentTabHost: setup(context, fragmentManager, containerId), addTab(spec, class, args)).
 */
@SuppressWarnings("deprecation")
public class FragmentTabHost extends androidx.fragment.app.FragmentTabHost {
    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
