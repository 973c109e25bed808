/*
 * Declares helpers that check a momoId, build say-hi source strings from parameters or from an
 * Intent, and navigate to a chat. SOURCE_HOT_VIDEO is 43 both on the interface and on Companion,
 * and the two must stay equal.
 */
package com.talvetra.android.router.momo.business.statistics;

import android.app.Activity;
import android.content.Intent;

import com.talvetra.android.router.momo.business.message.ChatRouter;

public interface SayHiSourceRouter {

    int SOURCE_HOT_VIDEO = 43;

    /**
     * Declared to throw Exception, so callers must handle the failure path; on success it returns
     * a PermitCheckResult.
     */
    PermitCheckResult permitCheck(String momoId) throws Exception;

    String buildSayHiSourceDeprecated(String source, String data);

    String buildSayHiSourceByParams(String source, String remoteId, String comment);

    void navigateToChat(Activity context, String remoteId, String source, ChatRouter.ChatEditNotice editNotice, String moreParam, boolean needOpenUserSome);

    String buildSayHiSourceByIntent(Intent data, boolean isTmpUser);

    Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final int SOURCE_HOT_VIDEO = 43;
        static final Companion $$INSTANCE = new Companion();

        private Companion(){}
    }
}
