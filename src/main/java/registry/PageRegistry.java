package registry;

import android.util.SparseArray;

/** The live pages' entries by activity hashCode; a page's entry goes when it is destroyed. */
public abstract class PageRegistry {
    public static final SparseArray entries = new SparseArray();
}
