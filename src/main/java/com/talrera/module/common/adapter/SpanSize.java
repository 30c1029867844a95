package com.talrera.module.common.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span lookup of a grid fed by RecyclerAdapter: each data item takes one column, the rows that are
 * not data (top view, loading or end row, foot view, empty placeholder) take the whole row.
 */
public class SpanSize extends GridLayoutManager.SpanSizeLookup {
    private final RecyclerAdapter<?> adapter;
    private final int spanCount;

    public SpanSize(RecyclerAdapter<?> adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        if (!adapter.isNormalState() || adapter.getItem(position) == null) {
            return spanCount;
        }
        return 1;
    }
}
