/*
 * ViewPager that ignores touch: it never intercepts its children's events and never consumes its
 * own. Swiping therefore cannot change pages while its children still get their touches, and pages
 * change only through code such as setCurrentItem.
 */
package com.talrera.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoScrollerPager extends ViewPager {
    public NoScrollerPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollerPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves the gesture to the parent.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(child, target, nestedScrollAxes);
    }

}
