/*
 * Drives a horizontal swipe-to-dismiss for one view through drag callbacks bound to a
 * SwipeDismissBehavior. Capture records the pointer and the view's starting left edge, position
 * changes fade the view between two width fractions, clamping limits motion by the value of the
 * behavior's c field and layout direction, and release picks either the original left or one full
 * width away. Settling continues in a DismissAnimation posted to the view.
 */
package ui.swipe;

import drag.DragCallback;

import app.jobs.DismissAnimation;

import compat.ViewHelper;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends DragCallback {
    public final SwipeDismissBehavior behavior;
    /**
     * Holds the active pointer id of the current drag, or -1 when no view is captured.
     */
    public int dragState;
    public int originalLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.dragState = -1;
    }

    @Override
    public final boolean tryCaptureView(View child, int activePointerId) {
        // Only one drag at a time: capture is refused while a pointer id is held, and otherwise
        // depends on the behavior's s result for the child.
        return this.dragState == -1 && this.behavior.s(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.dragState = activePointerId;
        // originalLeft anchors every later alpha, clamp and release computation for this drag.
        this.originalLeft = capturedChild.getLeft();
        ViewParent viewParent = capturedChild.getParent();
        if (viewParent != null) {
            // Stops ancestors from intercepting the touch stream so they can't steal the gesture
            // mid-drag.
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // Alpha is 1 up to the start point and 0 from the end point, linear between. With
        // originalLeft 0, width 200, d 0.1 and e 0.6 the points are 20 and 120, so left 70 gives 1
        // - 50/100 = 0.5; only rightward offsets are measured.
        float startAlphaSwipeDistance = ((float) this.originalLeft) + (((float) child.getWidth()) * this.behavior.d);
        float endAlphaSwipeDistance = ((float) this.originalLeft) + (((float) child.getWidth()) * this.behavior.e);
        if (((float) left) <= startAlphaSwipeDistance) {
            child.setAlpha(1.0f);
        } else if (((float) left) >= endAlphaSwipeDistance) {
            child.setAlpha(0.0f);
        } else {
            child.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((((float) left) - startAlphaSwipeDistance) / (endAlphaSwipeDistance - startAlphaSwipeDistance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xvel, float yvel) {
        int targetLeft;
        boolean dismiss = false;
        // Clearing the pointer id here lets tryCaptureView accept a new drag as soon as this one
        // is released.
        this.dragState = -1;
        int childWidth = child.getWidth();
        if (xvel != 0.0f) {
            int i;
            WeakHashMap weakHashMap = ViewHelper.viewMap;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, which flips which fling direction
            // counts for swipeDirection 0 and 1.
            if (child.getLayoutDirection() == 1) {
                i = 1;
            } else {
                i = 0;
            }
            int swipeDirection = this.behavior.c;
            // Direction 2 accepts a fling either way; 0 and 1 only in their own direction, mirrored for RTL
            if (swipeDirection != 2 && !(swipeDirection == 0 ? i != 0 ? xvel < 0.0f : xvel > 0.0f : swipeDirection == 1 ? i != 0 ? xvel > 0.0f : xvel < 0.0f : false)) {
                targetLeft = this.originalLeft;
            } else {
                // The dismiss target is one full width away on the side the view has moved toward,
                // so an accepted fling still leaves on the drag's side.
                targetLeft = (child.getLeft() < this.originalLeft ? this.originalLeft - childWidth : this.originalLeft + childWidth);
                dismiss = true;
            }
        } else {
            int releasedChildOffset = child.getLeft() - this.originalLeft;
            // Without a fling the drag must reach half the width: with width 200 an offset of -120
            // dismisses to originalLeft - 200, while -90 settles back to originalLeft.
            int distance = Math.round(((float) child.getWidth()) * 0.5f);
            if (Math.abs(releasedChildOffset) >= distance) {
                dismiss = true;
            }
            if (dismiss) {
                targetLeft = (child.getLeft() < this.originalLeft ? this.originalLeft - childWidth : this.originalLeft + childWidth);
            } else {
                targetLeft = this.originalLeft;
            }
        }
        // A true result means the helper still has motion to run, so the DismissAnimation posted
        // for the next frame carries the outcome on.
        if (this.behavior.a.settleCapturedViewAt(targetLeft, child.getTop())) {
            WeakHashMap weakHashMap2 = ViewHelper.viewMap;
            child.postOnAnimation(new DismissAnimation(this.behavior, child, dismiss));
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int leftBound;
        int rightBound;
        WeakHashMap weakHashMap = ViewHelper.viewMap;
        boolean isRtl;
        // With swipeDirection 0 an LTR view may move only right of its start and an RTL view only
        // left, 1 is the mirror case, and any other value allows a full width either way.
        if (child.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int swipeDirection = this.behavior.c;
        if (swipeDirection != 0) {
            if (swipeDirection != 1) {
                leftBound = this.originalLeft - child.getWidth();
                rightBound = this.originalLeft + child.getWidth();
            } else if (isRtl) {
                leftBound = this.originalLeft;
                rightBound = this.originalLeft + child.getWidth();
            } else {
                leftBound = this.originalLeft - child.getWidth();
                rightBound = this.originalLeft;
            }
        } else if (isRtl) {
            leftBound = this.originalLeft - child.getWidth();
            rightBound = this.originalLeft;
        } else {
            leftBound = this.originalLeft;
            rightBound = this.originalLeft + child.getWidth();
        }
        // For example, with originalLeft 0, width 200 and swipeDirection 0 in LTR, a requested
        // left of -50 returns 0 and 260 returns 200.
        return Math.min(Math.max(leftBound, left), rightBound);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top keeps the drag purely horizontal.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A nonzero range tells the drag helper the view can move horizontally, up to one view
        // width.
        return child.getWidth();
    }
}
