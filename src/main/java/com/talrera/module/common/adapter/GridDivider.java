/*
 * Gives GridLayoutManager items outer margins and even inner gaps. Each item first gets half the
 * spacing on its left and right and the full spacing below. Items in the first row, first column,
 * last column or last row then have that side replaced by top, left, right or bottom. Rows and
 * columns come from the span lookup, so items wider than one span are placed correctly.
 */
package com.talrera.module.common.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {

    private Drawable divider = new ColorDrawable(Color.TRANSPARENT);
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private int top;
    private int bottom;
    private int left;
    private int right;
    private int spacing;

    /**
     * @param left 第一列的左边距
     * @param right 最后一列的右边距
     * @param spacing 两个item间的间隔
     * @param top 第一行的上边距
     * @param bottom 最后一行的下边距
     * @param spanSizeLookup 每个item占据的跨度, 传null时每个item占据1个跨度
     */
    public GridDivider(int left, int right, int spacing, int top, int bottom,
                       GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.left = left;
        this.right = right;
        this.spacing = spacing;
        this.top = top;
        this.bottom = bottom;
        this.spanSizeLookup = spanSizeLookup;
        // With no lookup supplied, every item takes one span.
        if (this.spanSizeLookup == null) {
            this.spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            };
        }
        // Caches span indexes so getSpanIndex does not rescan earlier positions on each call.
        this.spanSizeLookup.setSpanIndexCacheEnabled(true);
    }

    //调用上面的构造函数, 左右边距相同
    public GridDivider(int horizontal, int spacing, int top, int bottom,
                       GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this(horizontal, horizontal, spacing, top, bottom, spanSizeLookup);
    }

    //调用上面的构造函数, 左右边距相同
    public GridDivider(int horizontal, int spacing, int top, int bottom) {
        this(horizontal, horizontal, spacing, top, bottom, null);
    }

    /**
     * Any other layout manager throws, so this decoration only works on grids.
     */
    private GridLayoutManager getGridLayoutManager(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            throw new IllegalArgumentException("Only GridLayoutManager is supported");
        }
        return (GridLayoutManager) parent.getLayoutManager();
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {

        int spanCount = getGridLayoutManager(parent).getSpanCount();

        // A full-width first item is taken as a header and keeps the zero offsets RecyclerView
        // passes in.
        if (position == 0 && spanSizeLookup.getSpanSize(0) == spanCount) {
            return; // first header, no offset
        }

        // With spacing 10, neighbours add 5 + 5 = 10 between them; an odd spacing of 9 gives 4 + 4
        // = 8.
        outRect.set(spacing / 2, 0, spacing / 2, spacing);          //第一步

        int column = spanSizeLookup.getSpanIndex(position, spanCount);
        int row = spanSizeLookup.getSpanGroupIndex(position, spanCount);

        if (row == 0) {                                         //第二步
            outRect.top = top;
        }

        if (column == 0) {                                      //第三步
            outRect.left = left;
        }

        // The column is the item's starting span, so with 3 spans an item of span 2 starting at
        // index 1 never gets the right margin and keeps spacing / 2.
        if (column == spanCount - 1) {                          //第四步
            outRect.right = right;
        }

        // The last row is the span group of the final adapter item; in a single-row grid, items
        // get both top and bottom.
        if (row == spanSizeLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) { //最后一行
            outRect.bottom = bottom;
        }

    }

    public void setDivider(Drawable drawable) {
        if (drawable != null) {
            divider = drawable;
        }
    }

}
