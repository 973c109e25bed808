/*
 * Declares a single boolean lookup, isSessionExit, keyed by session id.
 */
package com.talvetra.android.router.momo.business.session;

public interface SessionServiceRouter {

    boolean isSessionExit(String sessionId);
}
