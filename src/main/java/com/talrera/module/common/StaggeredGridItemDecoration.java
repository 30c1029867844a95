/*
 * Adds spacing around items in a StaggeredGridLayoutManager list and uses each item's span index
 * to put the full gap on the outer side. setTop and setBottom can override the top and bottom
 * offsets.
 */
package com.talrera.module.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing; // 间距

  private int topOffset = 0;

  private int bottomOffset = 0;

  public StaggeredGridItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
    // Span 0 gets the full spacing on the left and half on the right, and every other span gets
    // the reverse; e.g. a spacing of 15 gives 15/7 and 7/15. Top is topOffset when non-zero, else
    // spacing, and bottom is written only when bottomOffset is non-zero.
    int position = params.getSpanIndex();

    if (bottomOffset != 0) {
      outRect.bottom = bottomOffset;
    }
    if (topOffset != 0) {
      outRect.top = topOffset;
    } else {
      outRect.top = spacing;
    }

    if (position == 0) {
      outRect.left = spacing;
      outRect.right = spacing / 2;
    } else {
      outRect.left = spacing / 2;
      outRect.right = spacing;
    }
  }

  public void setBottom(int bottom) {
    this.bottomOffset = bottom;
  }

  public void setTop(int top) {
    this.topOffset = top;
  }
}
