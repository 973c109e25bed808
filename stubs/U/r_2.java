package U;

import android.graphics.Point;

// Stand-in for androidx.core (a newer version than the build's) internals that R8 merged into app.fep.Alignment (getRoundedCornerInfo): not the vendor's code; only the members that file names.
/** A display corner: position 0-3 (top-left, top-right, bottom-right, bottom-left), radius and centre. */
public class r_2 {
    public final int position;
    public final int radius;
    public final Point center;

    public r_2(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}
