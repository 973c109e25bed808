/*
 * Reads match sessions page by page, counts unread items for each user, deletes relations, and
 * registers or unregisters a callback for session updates.
 */
package com.talvetra.android.router.momo.business.kliao;

import com.talvetra.android.router.momo.bean.KliaoMatchSession;

import java.util.ArrayList;

public interface KliaoMatchRouter {

    int getUnreadCount(String momoId);

    void deleteMatchRelation(String momoId);

    /**
     * Pages are selected with a long offset and an int limit.
     */
    ArrayList<KliaoMatchSession> getMatchSessionList(long offset, int limit);

    /**
     * Takes no argument, so it cannot name which callback to drop.
     */
    void unregisterSessionListener();

    void registerSessionListener(SessionCallback callback);

    interface SessionCallback {

        void onSessionUpdate(KliaoMatchSession session);
    }

}
