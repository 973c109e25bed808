package app.swipeback;

/** The control points of the swipe arrow's background curve and arrow lines. */
public final class PathPoints {
    public float x0, y0, x1, y1, x2, y2, x3, y3, x4, y4, y5, y6;
}
