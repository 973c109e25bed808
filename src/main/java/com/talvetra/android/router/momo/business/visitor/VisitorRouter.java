/*
 * Declares navigation into visitor screens: a general visitor screen opened with an int index, and
 * a single-feed visitor screen for one feed id. Three tab-index constants (0, 1, 2) sit on the
 * interface and are repeated with the same values on Companion.
 */
package com.talvetra.android.router.momo.business.visitor;

import android.content.Context;

public interface VisitorRouter {
    int TAB_INDEX_PROFILE = 0;
    int TAB_INDEX_FEED = 1;
    int TAB_INDEX_VIDEO = 2;
    Companion COMPANION = Companion.INSTANCE;

    void gotoVisitor(Context context, int index);

    void startSingleFeedVisitorActivity(Context ctx, String feedId, int index);

    final class Companion {
        static final VisitorRouter.Companion INSTANCE = new VisitorRouter.Companion();
        public static final int TAB_INDEX_PROFILE = 0;
        public static final int TAB_INDEX_FEED = 1;
        public static final int TAB_INDEX_VIDEO = 2;

        private Companion() {
        }
    }

}
