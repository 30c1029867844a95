/*
 * Spaces items in a staggered grid: every item gets bottom spacing, first-row items also get top
 * spacing, span 0 takes the outer edge on the left and any other span on the right, while
 * full-span rows get no offsets.
 */
package com.talrera.module.common.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StagDivider extends RecyclerView.ItemDecoration {
    private int edgeSpacing;
    private int columnSpacing;
    private int topSpacing;
    private int bottomSpacing;

    public StagDivider(int edgeSpacing, int columnSpacing, int topSpacing, int bottomSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.columnSpacing = columnSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Both casts require a StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException.
        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full-span rows, such as RecyclerAdapter's header, end and foot rows, get no spacing.
        if (params.isFullSpan()) {
            return;
        }
        int position = params.getSpanIndex();
        int count = manager.getSpanCount();
        int p = params.getViewAdapterPosition();
        manager.getItemCount();

        // 第一行的条目才有顶部间距
        boolean top = p < count && position >= p;
        boolean left = position == 0;

        outRect.top = top ? topSpacing : 0;

        outRect.bottom = bottomSpacing;
        // Half the column gap on each side of the shared edge adds up to the full gap, e.g.
        // columnSpacing 10 gives 5 + 5.
        if (left) {
            outRect.left = edgeSpacing;
            outRect.right = columnSpacing / 2;
        } else {
            outRect.left = columnSpacing / 2;
            outRect.right = edgeSpacing;
        }
    }
}
