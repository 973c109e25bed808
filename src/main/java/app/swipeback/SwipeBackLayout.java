/*
 * Frame layout that holds the page content with a SwipeArrowView on top and turns sideways drags
 * that start near either screen edge into a back action. onInterceptTouchEvent records the down
 * point and whether it lies within edgeSize of an edge. It claims the gesture once the finger
 * moves sideways past the touch slop. onTouchEvent then drives the arrow, and on lift it calls
 * onBackPressed on the callback's target when dragProgress exceeds DRAG_THRESHOLD.
 */
package app.swipeback;


import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

@SuppressLint("ViewConstructor")
public final class SwipeBackLayout extends FrameLayout {

    public final SwipeArrowView arrowView;
    public float downX, downY;
    public boolean edgeLeft, edgeRight;
    public boolean supportSwipeBack;
    public final int touchSlop;
    public final int edgeSize;
    public BackCallback backListener;

    public SwipeBackLayout(final SwipeBackActivity context) {
        super(context, null, 0);
        this.arrowView = new SwipeArrowView(context);
        this.supportSwipeBack = true;
        // edgeSize is 30 dp in pixels, or 100 px if conversion fails; at density 2.75, 82.5 rounds
        // to 83.
        int distance = 100;
        try {
            float value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
            if (Float.isNaN(value)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            distance = Math.round(value);
        } catch (Exception ignore) { // do nothing
        }
        this.edgeSize = distance;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final void setSupportSwipeBack(boolean flag) {
        this.supportSwipeBack = flag;
    }

    public final boolean getSupportSwipeBack() {
        return this.supportSwipeBack;
    }

    public final void attach(View contentView, ViewGroup.LayoutParams lp, BackCallback backListener) {
        // Clears earlier children so repeated calls leave only the content and the arrow, with the
        // arrow added last so it draws above the content.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (lp != null) {
            addView(contentView, lp);
        } else {
            addView(contentView);
        }
        addView(arrowView);
        this.backListener = backListener;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, it resets the arrow and never intercepts.
        if (!supportSwipeBack) {
            arrowView.onDrag(0f, 0f, null);
            return false;
        }

        Integer action = ev != null ? ev.getAction() : null;
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            arrowView.onDrag(0f, 0f, null);
            downX = ev.getX();
            downY = ev.getY();
            // Edges are measured against SwipeArrowView's static screen width, not this view's
            // width.
            edgeLeft = ev.getX() < edgeSize;
            edgeRight = ev.getX() > (SwipeArrowView.screenWidth - edgeSize);
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            float deltaX = Math.abs(ev.getX() - downX);
            float deltaY = Math.abs(ev.getY() - downY);
            // Claims only edge-started, mostly horizontal moves: with a touch slop of 24, a move
            // of 30 px sideways and 10 px down qualifies, but 20 px sideways does not.
            if ((edgeLeft || edgeRight) && deltaX > touchSlop && deltaX > deltaY) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Integer action = ev != null ? ev.getAction() : null;
        // The down position and edge flags are recorded in onInterceptTouchEvent, so only moves
        // and lifts are handled here.
        if (action == null || action != MotionEvent.ACTION_DOWN) {
            if (action != null && action == MotionEvent.ACTION_MOVE) {
                if (edgeLeft || edgeRight) {
                    // Passes the horizontal offset from the down point and the raw y; edgeLeft
                    // picks the side, so a right-edge drag draws mirrored.
                    arrowView.onDrag(ev.getX() - downX, ev.getY(), edgeLeft);
                }
            } else if (action != null && action == MotionEvent.ACTION_UP) {
                // Going back requires progress above half of MAX_DRAG, which means a horizontal
                // drag of more than twice MAX_DRAG; the arrow resets whether or not it fires.
                if (arrowView.dragProgress > SwipeArrowView.DRAG_THRESHOLD && backListener != null) {
                    ((SwipeBackActivity) backListener.target).onBackPressed();
                }
                arrowView.onDrag(0f, 0f, null);
            }
        }
        // Returns true for edge gestures so later events keep arriving here; other touches are
        // left to other handlers.
        return edgeLeft || edgeRight;
    }
}
