/*
 * A TextView that draws optional border lines on any of its four sides. The constructor starts
 * from defaults: only the bottom line on, all margins -1 (unset), and dark theme. It then
 * overrides these from styled attributes, picks a theme color if none was given, and builds a fill
 * Paint in the resolved color. onDraw paints the text first and then each enabled line. Left and
 * right margins trim the horizontal lines, and top and bottom margins trim the vertical ones.
 */
package com.talvetra.framework.view.lineview;

import linestyle.LineConfig;

import styleable.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawLineTextView extends TextView {
    public final LineConfig lineConfig;

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        lineConfig = new LineConfig();
        // -1 marks "no color chosen". It is also the ARGB value of opaque white, so an attribute
        // set explicitly to white is treated as unset.
        lineConfig.color = -1;
        lineConfig.topLine = false;
        lineConfig.bottomLine = true;
        lineConfig.leftLine = false;
        lineConfig.rightLine = false;
        lineConfig.paint = null;
        lineConfig.marginLeft = -1;
        lineConfig.marginTop = -1;
        lineConfig.marginRight = -1;
        lineConfig.marginBottom = -1;
        lineConfig.darkTheme = true;

        if (attrs != null) {
            // The indexes follow the order of StyleableAttrs.LINE_TEXT_VIEW, and each read falls
            // back to the default set above.
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.LINE_TEXT_VIEW);
            lineConfig.color = ta.getColor(0, -1);
            lineConfig.topLine = ta.getBoolean(5, lineConfig.topLine);
            lineConfig.bottomLine = ta.getBoolean(1, lineConfig.bottomLine);
            lineConfig.leftLine = ta.getBoolean(3, lineConfig.leftLine);
            lineConfig.rightLine = ta.getBoolean(4, lineConfig.rightLine);
            lineConfig.marginLeft = ta.getDimensionPixelSize(7, lineConfig.marginLeft);
            lineConfig.marginTop = ta.getDimensionPixelSize(9, lineConfig.marginTop);
            lineConfig.marginRight = ta.getDimensionPixelSize(8, lineConfig.marginRight);
            lineConfig.marginBottom = ta.getDimensionPixelSize(6, lineConfig.marginBottom);
            lineConfig.darkTheme = ta.getBoolean(10, lineConfig.darkTheme);
            // The theme fallback is reached only when attrs is non-null. A view built without
            // attrs keeps color -1 in its paint.
            if (lineConfig.color == -1) {
                if (lineConfig.darkTheme) {
                    lineConfig.color = context.getResources().getColor(2131034445);
                } else {
                    lineConfig.color = context.getResources().getColor(2131034114);
                }
            }
            ta.recycle();
        }

        // The paint is created after attribute parsing so that it takes the resolved color.
        lineConfig.paint = new Paint();
        lineConfig.paint.setAntiAlias(true); //消除锯齿
        lineConfig.paint.setColor(lineConfig.color);
        lineConfig.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LineConfig config = lineConfig;
        if (config != null && (config.topLine || config.bottomLine || config.leftLine || config.rightLine)) {
            canvas.save();
            int w = getWidth();
            int h = getHeight();
            float startY = 0.0f;
            int marginLeft = config.marginLeft;
            // Negative margins mean unset and clamp to the edge. For example, with width 200,
            // marginLeft -1 and marginRight 20, horizontal lines run from x 0 to x 180.
            if (marginLeft < 0) {
                marginLeft = 0;
            }
            float startX = (float) marginLeft;
            int marginRight = config.marginRight;
            float stopX = (float) (marginRight >= 0 ? w - marginRight : w);

            int marginTop = config.marginTop;
            if (marginTop >= 0) {
                startY = (float) marginTop;
            }

            int marginBottom = config.marginBottom;
            float stopY = (float) (marginBottom >= 0 ? h - marginBottom : h);
            // Top and bottom lines sit one pixel inside the edge and ignore marginTop and
            // marginBottom. Left and right lines likewise sit at x 1 and x w - 1 and ignore the
            // horizontal margins.
            if (config.topLine) {
                canvas.drawLine(startX, 1.0f, stopX, 1.0f, config.paint);
            }

            if (config.bottomLine) {
                float bottomY = (float) (h - 1);
                canvas.drawLine(startX, bottomY, stopX, bottomY, config.paint);
            }

            if (config.leftLine) {
                canvas.drawLine(1.0f, startY, 1.0f, stopY, config.paint);
            }

            if (config.rightLine) {
                float rightX = (float) (w - 1);
                canvas.drawLine(rightX, startY, rightX, stopY, config.paint);
            }
            canvas.restore();
        }
    }
}
