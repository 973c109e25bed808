/*
 * Sends a message with an action and a target and returns a String. Both message key constants are
 * declared twice.
 */
package com.talvetra.android.router.momo.business.imj;

public interface TransIMRouter {

    String sendTransMsg(String action, String message, String target);

    /**
     * Repeats both interface keys with identical values, so either access path gives the same
     * strings; change both copies together.
     */
    final class Companion {
        public static final String KEY_TRAN_MESSAGE_DATA = "key_tran_message_data";

        public static final String KEY_TRAN_MESSAGE = "action.tran.message";

        static final Companion INSTANCE = new Companion();
        private Companion() {
        }
    }

    /**
     * Implicit public static final constants that match the Companion values exactly.
     */
    String KEY_TRAN_MESSAGE = "action.tran.message";
    String KEY_TRAN_MESSAGE_DATA = "key_tran_message_data";

    Companion COMPANION = Companion.INSTANCE;
}
