/*
 * A RelativeLayout that can draw a one-pixel divider along its bottom edge. The divider is drawn
 * after the children, so it stays on top of them. Whether it shows and its color come from styled
 * attributes, with a resource color as the default.
 */
package com.talvetra.framework.view.toolbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import styleable.StyleableAttrs;

public class CompatAppbarLayout extends RelativeLayout {
    public final Paint linePaint;
    public int lineColor;
    public boolean showBottomLine = false;

    public CompatAppbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineColor = getResources().getColor(2131035052);
        if (attrs != null){
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.APPBAR_LAYOUT);
            showBottomLine = ta.getBoolean(1, showBottomLine);
            lineColor = ta.getColor(0, getResources().getColor(2131035052));
            ta.recycle();
        }
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        linePaint = new Paint(1);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.showBottomLine) {
            if (linePaint != null) {
                // The line runs from (0, height - 1) to (width, height), so it drops by one pixel
                // across the width.
                canvas.drawLine(0.0f, (float) (getHeight() - 1), (float) getWidth(), (float) getHeight(), linePaint);
            }
        }
    }
}
