/*
 * Draws the edge-swipe back indicator: a bulge growing out of the left or right screen edge, with
 * a chevron inside it. SwipeBackLayout passes each touch move to onDrag. onDrag clamps the arrow's
 * vertical position between the top bars and the navigation bar and moves the view through its top
 * margin. It also turns the horizontal drag into dragProgress and invalidates, and onDraw then
 * rebuilds both paths from dragProgress and fromLeft. Screen size and the size constants are
 * static: they are set when the class loads and read again by each constructor, so every instance
 * shares them.
 */
package app.swipeback;

import app.ui.ScreenUtils;
import app.ui.SystemBarUtils;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.LazyKt;

import kotlin.Lazy;

@SuppressLint("ViewConstructor")
public final class SwipeArrowView extends View {

    /**
     * DRAG_THRESHOLD is half of MAX_DRAG; SwipeBackLayout compares dragProgress against it when
     * the finger lifts.
     */
    public static final float DRAG_THRESHOLD;
    public static final float MAX_DRAG;
    public static final float ARROW_SIZE;

    /**
     * minTop is the smallest allowed arrowTop: status bar plus action bar height, or 0 if reading
     * either one threw.
     */
    public final float minTop;
    public final float navBarHeight;

    public final Lazy bgPath, bgPaint, arrowPath, arrowPaint;

    public final PathPoints pathPoints;
    public boolean fromLeft;
    public float arrowTop;
    public float dragProgress;

    public static float screenHeight, screenWidth;

    public SwipeArrowView(final SwipeBackActivity context) {
        super(context, null, 0);

        screenHeight = ScreenUtils.displayMetrics().heightPixels * 1.0f;
        screenWidth = ScreenUtils.displayMetrics().widthPixels * 1.0f;

        int statusBarHeight = 0;
        int actionBarSize = 0;
        float v1 = 0f;
        try {
            statusBarHeight = SystemBarUtils.statusBarHeight(context);
            TypedValue tv = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
                actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
            // Falls back to 52 dp rounded to pixels when the theme gives no action bar size; at
            // density 3 that is 156 px.
            if (actionBarSize <= 0) {
                float density = context.getResources().getDisplayMetrics().density;
                actionBarSize = (int) (52 * density + 0.5F);
            }
            v1 = 1.0f * (statusBarHeight + actionBarSize);
        } catch (Exception ignore) { // do nothing
        }
        this.minTop = v1;
        float v11 = 0f;
        try {
            int bottomHeight = SystemBarUtils.navigationBarHeight(context);
            v11 = 1.0f * bottomHeight;
        } catch (Exception ignore) { // do nothing
        }
        this.navBarHeight = v11;
        setAlpha(0.2f);
        fromLeft = true;
        pathPoints = new PathPoints();

        // Each drawing object is built on first use by a shared DrawableFactory function; both
        // paths are reset and refilled on every draw.
        bgPath = LazyKt.lazy(DrawableFactory.fallbackPath);
        bgPaint = LazyKt.lazy(DrawableFactory.fillPaint);
        arrowPath = LazyKt.lazy(DrawableFactory.path);
        arrowPaint = LazyKt.lazy(DrawableFactory.strokePaint);
    }

    private Path getBgPath() {
        return (Path) bgPath.getValue();
    }

    private Paint getBgPaint() {
        return (Paint) bgPaint.getValue();
    }

    private Path getArrowPath() {
        return (Path) arrowPath.getValue();
    }

    private Paint getArrowPaint() {
        return (Paint) arrowPaint.getValue();
    }

    public final void onDrag(float offsetX, float offsetY, Boolean direction) {
        if (direction != null) {
            this.fromLeft = direction;
        }
        // Centres the arrow on the finger and clamps it; with ARROW_SIZE 480 px and offsetY 1000,
        // top is 760 unless a bound overrides it.
        float top = offsetY - ARROW_SIZE / 2f;
        if (top < minTop) {
            top = minTop;
        } else if (top > screenHeight - navBarHeight - ARROW_SIZE) {
            top = screenHeight - navBarHeight - ARROW_SIZE;
        }
        // The layout changes only when the top actually moved, and only when the parent uses
        // FrameLayout params, because the position is applied as topMargin.
        if (arrowTop != top) {
            this.arrowTop = top;
            ViewGroup.LayoutParams params = getLayoutParams();
            FrameLayout.LayoutParams lp = (params instanceof FrameLayout.LayoutParams) ? (FrameLayout.LayoutParams) params : null;
            if (lp != null) {
                lp.topMargin = (int) arrowTop;
                setLayoutParams(lp);
            }
        }
        // Progress is a quarter of the horizontal distance, direction ignored, capped at MAX_DRAG:
        // with MAX_DRAG 90 px, a 200 px drag gives 50 and any drag past 360 px gives 90.
        float progress = Math.abs(offsetX) / 4f;
        if (progress > MAX_DRAG) {
            progress = MAX_DRAG;
        } else if (progress < 0) {
            progress = 0f;
        }
        if (this.dragProgress != progress) {
            this.dragProgress = progress;
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float progress = this.dragProgress;

        // Paths use view-local coordinates; the chevron is centred at half the arrow height.
        float mCurrentMovingPoint_y = ARROW_SIZE / 2f;
        // Background bulge: two cubic curves run from x 0 at the top out to x = progress at mid
        // height and back to x 0 at the bottom, so the bulge width equals dragProgress, with y
        // control points at 2/9, 1/3, 1/2, 2/3 and 7/9 of ARROW_SIZE.
        pathPoints.x0 = 0f;
        pathPoints.y0 = 0f;
        pathPoints.x1 = 0f;
        pathPoints.y1 = (ARROW_SIZE * 2f) / 9f;
        pathPoints.x2 = progress;
        pathPoints.y2 = ARROW_SIZE / 3f;
        pathPoints.x3 = progress;
        pathPoints.y3 = ARROW_SIZE / 2f;
        pathPoints.x4 = progress;
        pathPoints.y4 = (ARROW_SIZE * 2f) / 3f;
        pathPoints.y5 = (ARROW_SIZE * 7f) / 9f;
        pathPoints.y6 = ARROW_SIZE;

        getBgPath().reset();
        if (fromLeft) {
            getBgPath().moveTo(pathPoints.x0, pathPoints.y0);
            getBgPath().cubicTo(pathPoints.x1, pathPoints.y1, pathPoints.x2, pathPoints.y2, pathPoints.x3, pathPoints.y3);
            getBgPath().cubicTo(pathPoints.x4, pathPoints.y4, 0f, pathPoints.y5, 0f, pathPoints.y6);
        } else {
            // For a right-edge swipe every x is mirrored as screenWidth - x, so the bulge grows
            // leftward from the right edge.
            getBgPath().moveTo(screenWidth - pathPoints.x0, pathPoints.y0);
            getBgPath().cubicTo(screenWidth - pathPoints.x1, pathPoints.y1, screenWidth - pathPoints.x2, pathPoints.y2, screenWidth - pathPoints.x3, pathPoints.y3);
            getBgPath().cubicTo(screenWidth - pathPoints.x4, pathPoints.y4, screenWidth - 0f, pathPoints.y5, screenWidth - 0f, pathPoints.y6);
        }
        canvas.drawPath(getBgPath(), getBgPaint());

        // Chevron: the bar size is a fifth of progress, centred at half the bulge width; with
        // progress 50 and h = ARROW_SIZE/2, the points are (30, h-10), (20, h) and (30, h+10), so
        // it points toward the edge.
        float barSize = progress * 0.2f;
        pathPoints.x0 = progress / 2f + barSize / 2f;
        pathPoints.y0 = mCurrentMovingPoint_y - barSize;
        pathPoints.x1 = progress / 2f - barSize / 2f;
        pathPoints.y1 = mCurrentMovingPoint_y;
        pathPoints.x2 = progress / 2f + barSize / 2f;
        // noinspection SuspiciousNameCombination
        pathPoints.y2 = mCurrentMovingPoint_y + barSize;

        getArrowPath().reset();
        if (fromLeft) {
            getArrowPath().moveTo(pathPoints.x0, pathPoints.y0);
            getArrowPath().lineTo(pathPoints.x1, pathPoints.y1);
            getArrowPath().lineTo(pathPoints.x2, pathPoints.y2);
        } else {
            getArrowPath().moveTo(screenWidth - pathPoints.x0, pathPoints.y0);
            getArrowPath().lineTo(screenWidth - pathPoints.x1, pathPoints.y1);
            getArrowPath().lineTo(screenWidth - pathPoints.x2, pathPoints.y2);
        }

        canvas.drawPath(getArrowPath(), getArrowPaint());
        // Opacity follows progress as dragProgress/MAX_DRAG minus 0.2, with a floor of 0.2, so
        // full progress gives 0.8.
        setAlpha(Math.max(dragProgress / MAX_DRAG - 0.2f, 0.2f));
    }

    static {
        float dp = 30f;
        // Converts 160 dp and 30 dp to pixels once per class load; at density 3 they are 480 and
        // 90.
        ARROW_SIZE = ScreenUtils.dpToPx(160f) * 1.0f;
        MAX_DRAG = ScreenUtils.dpToPx(dp) * 1.0f;
        DRAG_THRESHOLD = MAX_DRAG / 2;
        screenHeight = ScreenUtils.displayMetrics().heightPixels * 1.0f;
        screenWidth = ScreenUtils.displayMetrics().widthPixels * 1.0f;
    }
}
