/*
 * Supplies the Paint and Path objects that SwipeArrowView creates lazily: each of the four shared
 * instances is a no-argument function, and its type code picks what invoke builds. Type 0 gives an
 * 8 px white anti-aliased stroke paint with round joins, type 2 gives a black fill-and-stroke
 * paint, and types 1 and 3 give an empty Path. Every invoke call returns a new object, so views
 * that share these instances share no drawing state.
 */
package app.swipeback;

import android.graphics.Paint;
import android.graphics.Path;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DrawableFactory extends Lambda implements Function0 {
    public static final DrawableFactory fallbackPath;
    public static final DrawableFactory fillPaint;
    public static final DrawableFactory path;
    public static final DrawableFactory strokePaint;
    public final int type;

    static {
        final DrawableFactory drawableFactory0 = new DrawableFactory(0, 0);
        strokePaint = drawableFactory0;
        final DrawableFactory drawableFactory1 = new DrawableFactory(0, 1);
        path = drawableFactory1;
        final DrawableFactory drawableFactory2 = new DrawableFactory(0, 2);
        fillPaint = drawableFactory2;
        final DrawableFactory drawableFactory3 = new DrawableFactory(0, 3);
        fallbackPath = drawableFactory3;
    }

    /**
     * The arity goes to Lambda; it is 0 for all four instances, matching Function0.
     */
    public DrawableFactory(final int arity, final int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                final Paint paint0 = new Paint();
                paint0.setAntiAlias(true);
                paint0.setStyle(Paint.Style.STROKE);
                paint0.setColor(-1);
                paint0.setStrokeWidth(8.0f);
                paint0.setStrokeJoin(Paint.Join.ROUND);
                return paint0;
            }
            case 1: {
                return new Path();
            }
            case 2: {
                final Paint paint1 = new Paint();
                paint1.setAntiAlias(true);
                paint1.setStyle(Paint.Style.FILL_AND_STROKE);
                paint1.setColor(0xFF000000);
                paint1.setStrokeWidth(1.0f);
                return paint1;
            }
            default: {
                return new Path();
            }
        }
    }
}
