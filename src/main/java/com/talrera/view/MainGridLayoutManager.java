package com.talrera.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** The rooms grid's layout manager (a GridLayoutManager whose header rows span the grid). */
public class MainGridLayoutManager extends GridLayoutManager {
    public MainGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
