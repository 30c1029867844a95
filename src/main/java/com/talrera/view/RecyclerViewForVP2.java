/*
 * A RecyclerView that decides for each gesture whether its parent may take over touch events. On
 * down it stores the start point and blocks parent interception. On each move it picks the axis
 * with the larger travel and keeps blocking only while this list can still scroll that way. On up
 * or cancel it lets the parent intercept again, and every event still goes on to the normal
 * RecyclerView handling.
 */
package com.talrera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewForVP2 extends RecyclerView {
    private int downX;
    private int downY;

    public RecyclerViewForVP2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewForVP2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForVP2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                int disX = moveX - downX;
                int disY = moveY - downY;
                // Equal travel counts as vertical. The direction passed is start minus current, so
                // dragging left from x=100 to x=60 gives 40, and the parent stays blocked only
                // while the list can still scroll toward its end.
                if (Math.abs(disX) > Math.abs(disY)){
                    // 横向
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                }else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
