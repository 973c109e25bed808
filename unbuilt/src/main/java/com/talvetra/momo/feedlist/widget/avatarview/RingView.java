/*
 * Draws one stroked oval ring whose color, stroke width and optional diameter come from XML
 * attributes or setters. Each onDraw rebuilds rect from the measured size, either centering a
 * circle of the given diameter or insetting the full bounds by ringWidth, then strokes it with a
 * copy of the base paint.
 */
package com.talvetra.momo.feedlist.widget.avatarview;

import app.cache2.DisplayMetricsHolder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import styles.StyleableAttrs;

import units.UnitConverter;

public class RingView extends View {
    public int ringColor;
    public float ringWidth;
    public float diameter;
    /**
     * Recomputed on every draw, so a value assigned here from outside is replaced.
     */
    public RectF rect;

    public final Paint paint;

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.RING_VIEW);
        // Attribute index 1 is the diameter in dip (default 45), index 2 the stroke width (default
        // 1) and index 0 the color.
        diameter = a.getInteger(1, 45);
        ringWidth = a.getFloat(2, 1);
        ringColor = a.getColor(0, context.getResources().getColor(2131034610));
        a.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        setWillNotDraw(false);
    }

    public float getRingWidth() {
        return ringWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Shrink the oval to the requested diameter when it fits inside the view.
        if (diameter > 0 && diameter < px2dip(width)) {
            // ringWidth is added as extra inset on each side, on top of the centering offset.
            final float padding = ringWidth;
            // The diameter is tested against the width in dip and converted to px here before it
            // is subtracted from the view size. For example, 200px wide at density 1 with diameter
            // 45 gives a horizontal offset of 77.5 on each side, plus ringWidth.
            float diameterPx = diameter * DisplayMetricsHolder.INSTANCE.getDisplayMetrics().density;
            float widthPadding = (width - diameterPx) / 2;
            float heightPadding = (height - diameterPx) / 2;
            rect = new RectF(widthPadding + padding, heightPadding + padding, width - padding - widthPadding, height - padding - heightPadding);
        } else {
            // Otherwise the oval fills the view, inset by ringWidth on every side; a 100x80 view
            // with ringWidth 2 gives rect (2, 2, 98, 78).
            final float padding = ringWidth;
            rect = new RectF(padding, padding, width - padding, height - padding);
        }
        final Paint paint = generatePaint();
        canvas.drawOval(rect, paint);
    }

    private Paint generatePaint() {
        // Working on a copy keeps the shared base paint free of stroke settings.
        final Paint paint = new Paint(this.paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        return paint;
    }

    private int px2dip(int pxValue) {
        if (pxValue < 0) {
            return 0;
        }
        Intrinsics.checkNotNullParameter(UnitConverter.INSTANCE, "$this$px2dip");
        float scale = DisplayMetricsHolder.INSTANCE.getDisplayMetrics().density;
        // Rounds to the nearest dip: 201 px at density 2 gives 100.5 plus 0.5, truncated to 101.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Each setter only stores its value; the change shows on the next onDraw.
     */
    public void setDiameter(float value) {
        this.diameter = value;
    }

    public void setRingColor(int value) {
        this.ringColor = value;
    }

    public void setRingWidth(float value) {
        this.ringWidth = value;
    }
}
