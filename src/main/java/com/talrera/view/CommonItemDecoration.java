package com.talrera.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid: a horizontal gap between columns, a vertical gap between rows and padding
 * around the whole grid (left, top, right, bottom). Items that span the full row get only the outer
 * padding at their sides.
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpan;
    private final int verticalSpan;
    private final int paddingLeft;
    private final int paddingTop;
    private final int paddingRight;
    private final int paddingBottom;

    public CommonItemDecoration(int horizontalSpan, int verticalSpan, int paddingLeft, int paddingTop,
                                int paddingRight, int paddingBottom) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int rowIndex = position;
        boolean lastRow = position == itemCount - 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanCount = glm.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            rowIndex = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = rowIndex == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // the columns before column i take i * total / n (rounded) of the padding and gaps, so every
        // cell keeps inside the list and no column's share is over a pixel more than another's
        int total = paddingLeft + paddingRight + (spanCount - 1) * horizontalSpan;
        outRect.left = paddingLeft + spanIndex * horizontalSpan
                - (spanIndex * total + spanCount / 2) / spanCount;
        outRect.right = ((spanIndex + spanSize) * total + spanCount / 2) / spanCount - paddingLeft
                - (spanIndex + spanSize - 1) * horizontalSpan;
        outRect.top = rowIndex == 0 ? paddingTop : verticalSpan;
        outRect.bottom = lastRow ? paddingBottom : 0;
    }
}
