/*
 * Declares how to start the welcome flow with a Param that carries an optional mode and a
 * skip-launch-check flag. The intent keys and mode values that go with them are duplicated in
 * Companion.
 */
package com.talvetra.android.router.momo.util;

import android.content.Context;

public interface WelcomeRouter {
    void startWelcome(Context context, Param param);

    String KEY_MODEL = "model";

    String KEY_SKIP_LAUNCH_CHECK = "KEY_SKIP_LAUNCH_CHECK";

    /**
     * MODEL_LOGIN (0) and MODEL_LOG (1) are the only mode values declared; Param.mode can also be
     * null.
     */
    int MODEL_LOGIN = 0;

    int MODEL_LOG = 1;

    final class Param {

        /**
         * Both fields are boxed and start as null. Unboxing an unset value throws
         * NullPointerException, so readers have to handle the unset case first.
         */
        private Integer mode;

        private Boolean skipLaunchCheck;

        public final Integer getMode() {
            return this.mode;
        }

        public final void setMode(Integer mode) {
            this.mode = mode;
        }

        public final Boolean getSkipLaunchCheck() {
            return this.skipLaunchCheck;
        }

        public final void setSkipLaunchCheck(Boolean skipLaunchCheck) {
            this.skipLaunchCheck = skipLaunchCheck;
        }
    }

    final class Companion {
        public static final String KEY_MODEL = "model";

        public static final String KEY_SKIP_LAUNCH_CHECK = "KEY_SKIP_LAUNCH_CHECK";

        public static final int MODEL_LOG = 1;

        public static final int MODEL_LOGIN = 0;

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    Companion companion = Companion.INSTANCE;

}
