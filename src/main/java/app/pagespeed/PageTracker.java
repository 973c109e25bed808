package app.pagespeed;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

/** Page-speed records of the live activities, keyed by the activity's hashCode. */
public final class PageTracker {
    public static final PageTracker instance = new PageTracker();

    public final SparseArray pages = new SparseArray();
    public final AtomicInteger normalLaunch = new AtomicInteger(1);
}
