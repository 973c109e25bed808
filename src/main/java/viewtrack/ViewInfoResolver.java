package viewtrack;

import android.view.View;
import android.view.ViewGroup;

/** Which views of a window take part in a visual snapshot (SnapshotTask kind 3). */
public final class ViewInfoResolver {
    /** Whether view details are resolved along with the snapshot. */
    public static volatile boolean enabled;

    private ViewInfoResolver() {
    }

    /** A shown view with a size. */
    public static boolean isCandidate(View view) {
        return view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** Invalidates every view below group, so a drawing-cache draw shows their current content. */
    public static void invalidateTree(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            child.invalidate();
            if (child instanceof ViewGroup) {
                invalidateTree((ViewGroup) child);
            }
        }
    }
}
