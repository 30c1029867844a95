package com.talrera.module.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: a vertical gap between rows, a margin on the left and right of the grid, a
 * horizontal gap between columns, and padding above the first and below the last row. Items whose
 * span fills the row (headers, through the span lookup) get no column gaps.
 */
public class Gdm extends RecyclerView.ItemDecoration {
    private final int vertical;
    private final int side;
    private final int horizontal;
    private final int top;
    private final int bottom;
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public Gdm(int vertical, int side, int horizontal, int top, int bottom) {
        this(vertical, side, horizontal, top, bottom, null);
    }

    public Gdm(int vertical, int side, int horizontal, int top, int bottom,
               GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.vertical = vertical;
        this.side = side;
        this.horizontal = horizontal;
        this.top = top;
        this.bottom = bottom;
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        GridLayoutManager.SpanSizeLookup lookup = spanSizeLookup;
        if (lookup == null) {
            lookup = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanSizeLookup()
                    : new GridLayoutManager.DefaultSpanSizeLookup();
        }
        int spanSize = lookup.getSpanSize(position);
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int row = lookup.getSpanGroupIndex(position, spanCount);
        int lastRow = lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);
        if (spanSize >= spanCount) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            // the columns before column i take i * total / n (rounded) of the margins and gaps, so every
            // cell keeps inside the list and no column's share is over a pixel more than another's
            int total = 2 * side + (spanCount - 1) * horizontal;
            outRect.left = side + spanIndex * horizontal - (spanIndex * total + spanCount / 2) / spanCount;
            outRect.right = ((spanIndex + spanSize) * total + spanCount / 2) / spanCount - side
                    - (spanIndex + spanSize - 1) * horizontal;
        }
        outRect.top = row == 0 ? top : vertical;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
