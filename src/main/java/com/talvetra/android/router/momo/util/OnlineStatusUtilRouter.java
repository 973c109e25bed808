/*
 * Online-status contract: it returns an online time, tests a given online time against a Date for
 * feed online status, and builds a live action string. Two action strings are declared on both the
 * interface and Companion.
 */
package com.talvetra.android.router.momo.util;

import java.util.Date;

public interface OnlineStatusUtilRouter {
    int getOnlineTime();

    boolean isFeedOnline(int onlineTime, Date date);

    String getLiveAction(String live,String isSingleGame);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        public static final String ACTION_FRIEND_FEED = "m12001-productid5";
        public static final String ACTION_NEARBY_FEED = "m11002-productid5";

        private Companion() {
        }
    }

    String ACTION_NEARBY_FEED = "m11002-productid5";

    String ACTION_FRIEND_FEED = "m12001-productid5";

    Companion COMPANION = Companion.INSTANCE;

}
