package com.talrera.module.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a linear list: padding before the first and after the last item, a divider gap
 * between items, and a margin on both sides across the list. Works for vertical and horizontal
 * lists.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {
    private final int padding;
    private final int divider;
    private final int side;

    /** Only a gap between items. */
    public LinearDivider(int divider) {
        this(0, divider, 0);
    }

    public LinearDivider(int padding, int divider) {
        this(padding, divider, 0);
    }

    public LinearDivider(int padding, int divider, int side) {
        this.padding = padding;
        this.divider = divider;
        this.side = side;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        int start = position == 0 ? padding : divider;
        int end = position == count - 1 ? padding : 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean horizontal = lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(start, side, end, side);
        } else {
            outRect.set(side, start, side, end);
        }
    }
}
