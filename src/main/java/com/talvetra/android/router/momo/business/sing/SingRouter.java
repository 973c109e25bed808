/*
 * Declares sending a sing process value from a Context. The key "feedId" appears both as FEED_ID
 * and as Companion.FEED_ID, and the two must stay equal.
 */
package com.talvetra.android.router.momo.business.sing;

import android.content.Context;

public interface SingRouter {

    String FEED_ID = "feedId";

    void sendSingProcessReceiver(final Context context, final String value);

    /**
     * Refers to the only Companion instance, which is created once inside the class because its
     * constructor is private.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    final static class Companion {
        public static final String FEED_ID = "feedId";
        static final Companion $$INSTANCE = new Companion();

        private Companion(){}
    }

}
