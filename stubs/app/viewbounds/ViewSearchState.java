package app.viewbounds;

// Stand-in for RecyclerView view-bounds internals that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
/** A child's and its parent's bounds, and which relations (flags) count as a match. */
public class ViewSearchState {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    /** Bits 0-3: the child starts before/at/after... tested as: fully inside (1), starts inside (2), ends inside (4), covers (8). */
    public boolean matches() {
        boolean inside = childStart >= parentStart && childEnd <= parentEnd;
        boolean startsInside = childStart >= parentStart && childStart < parentEnd;
        boolean endsInside = childEnd > parentStart && childEnd <= parentEnd;
        boolean covers = childStart <= parentStart && childEnd >= parentEnd;
        return (flags & 1) != 0 && inside || (flags & 2) != 0 && startsInside || (flags & 4) != 0 && endsInside
                || (flags & 8) != 0 && covers;
    }
}
