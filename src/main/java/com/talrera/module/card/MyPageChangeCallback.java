/*
 * Per-activity page listener for a ViewPager2 that asks the host CollectCardActivity to refresh
 * its left and right arrows whenever a page is selected. The injected activity context must be
 * that activity, or the constructor's cast fails.
 */
package com.talrera.module.card;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import dagger.hilt.android.qualifiers.ActivityContext;
import dagger.hilt.android.scopes.ActivityScoped;

import javax.inject.Inject;

@ActivityScoped
public class MyPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    protected CollectCardActivity activity;

    @Inject
    public MyPageChangeCallback(@ActivityContext Context context) {
        activity = (CollectCardActivity) context;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.showLeftOrRightArrow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
