/*
 * Lets a fling toward the top of the content, started in a RecyclerView scrolled away from its
 * top, carry on into the AppBarLayout once the list reaches its top. onNestedFling records the
 * list, velocity, start offset and views, then registers mStateListener. When the list goes idle
 * at its top, the listener derives a new velocity and calls flingY. flingY runs the shared
 * mScroller, and FlingRunnable applies it frame by frame. A new nested scroll cancels that
 * runnable.
 */
package android.support.design.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

public class SmoothBehavior extends AppBarLayout.Behavior {

    private RecyclerView mTarget;
    private float mVelocity;
    private float mStartPos;
    private AppBarLayout mChild;
    private CoordinatorLayout coLayout;
    private FlingRunnable flingRunnable;
    private RecyclerView.OnScrollListener mStateListener = new RecyclerView.OnScrollListener() {
        //滑动状态改变 列表滚到顶部停下之后 我们把剩余的速度 fling 给 AppBarLayout
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // Acts only for the registered list, and only once that list can no longer scroll up.
            if (mTarget == recyclerView && !recyclerView.canScrollVertically(-1)) {
                if (mVelocity < 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: velocity -5000 and start offset 500 give 25,000,000 - 10,600,000 =
                    // 14,400,000, and the square root below is about 3795. The absolute value
                    // keeps the root defined when the product is larger than the square.
                    double pow = Math.pow(mVelocity, 2) - mStartPos * 21200;
                    double sqrt = Math.pow(Math.abs(pow), 0.5);

                    // The positive velocity moves the offset toward the maxOffset of 0, never
                    // below -getTotalScrollRange().
                    flingY(coLayout, mChild, -mChild.getTotalScrollRange(), 0, (float) sqrt);
                    mTarget.removeOnScrollListener(this);
                    mTarget = null;
                }

            }

            // Still set only if no hand-off happened. When the list goes idle short of its top,
            // the listener is dropped so a later state change cannot reuse this fling's values.
            if (mTarget != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mTarget.removeOnScrollListener(this);
                    mTarget = null;
                }
            }

        }
    };

    public SmoothBehavior() {
        super();
    }

    public SmoothBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout parent,
            AppBarLayout child,
            View directTargetChild,
            View target,
            int nestedScrollAxes, int type) {
        // A new nested scroll, such as a fresh touch, stops an app bar fling that is still being
        // posted frame by frame.
        if (flingRunnable != null) {
            parent.removeCallbacks(flingRunnable);
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onNestedFling(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View target,
            float velocityX,
            float velocityY,
            boolean consumed) {
        if (target instanceof RecyclerView) {
            mTarget = (RecyclerView) target;
        }

        if (velocityY < 0f) {
            // The list still has content above it, so it flings itself and the listener takes over
            // when it stops at its top.
            if (target.canScrollVertically(-1)) {
                // scrolling up
                if (mTarget != null) {
                    mTarget.addOnScrollListener(mStateListener);
                    this.mVelocity = velocityY;
                    this.mChild = child;
                    this.coLayout = coordinatorLayout;
                    mStartPos = mTarget.computeVerticalScrollOffset();
                }
                return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
            } else {
                // The list is already at its top, so the app bar flings at once, with the sign
                // flipped to a positive velocity.
                return fling(coordinatorLayout, child, -child.getTotalScrollRange(), 0, -velocityY);
            }
        } else {

            return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        }
    }

    final boolean flingY(
            CoordinatorLayout parent,
            AppBarLayout layout,
            int minOffset,
            int maxOffset,
            float velocityY) {
        // Cancels a previous runnable so that only one drives the scroller.
        if (flingRunnable != null) {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (mScroller == null) {
            mScroller = new OverScroller(layout.getContext());
        }

        mScroller.fling(
                0, getTopAndBottomOffset(), // curr
                0, Math.round(velocityY), //velocity.
                0, 0, // x
                minOffset, maxOffset); // y

        // False here means the scroller has already finished, so onFlingFinished runs right away
        // and false is returned.
        if (mScroller.computeScrollOffset()) {

            flingRunnable = new FlingRunnable(parent, layout);
            ViewCompat.postOnAnimation(layout, flingRunnable);
            return true;
        } else {
            onFlingFinished(parent, layout);
            return false;
        }
    }

    private class FlingRunnable implements Runnable {
        private final CoordinatorLayout parent;
        private final AppBarLayout layout;

        FlingRunnable(CoordinatorLayout parent, AppBarLayout layout) {
            this.parent = parent;
            this.layout = layout;
        }

        @Override

        public void run() {
            if (layout != null && mScroller != null) {
                if (mScroller.computeScrollOffset()) {
                    int offset = setHeaderTopBottomOffset(parent, layout, mScroller.getCurrY());
                    // We've been flung to an offset which means that we can't scroll any more,
                    // so finish the gesture.
                    if (offset == 0) {
                        // The runnable still reposts itself. On the next frame computeScrollOffset
                        // returns false and onFlingFinished runs.
                        mScroller.forceFinished(true);
                    }
                    // Post ourselves so that we run on the next frame
                    ViewCompat.postOnAnimation(layout, this);
                } else {
                    onFlingFinished(parent, layout);
                }
            }
        }
    }

}
