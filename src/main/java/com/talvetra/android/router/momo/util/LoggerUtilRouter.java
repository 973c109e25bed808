/*
 * Logging contract for goto and guest-show strings, a business log command object, and media event
 * requests.
 */
package com.talvetra.android.router.momo.util;

public interface LoggerUtilRouter {
    void saveGotoLog(String s);

    void saveGuestShowLog(String s);

    void doBusinessLog(Object cmd);

    void sendMediaLogRequest(String eventId, String result, String errno, String step, int type, String disExtra);
}
