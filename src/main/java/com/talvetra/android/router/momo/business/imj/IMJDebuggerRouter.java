/*
 * Passes in a single notice string; nothing is returned to the caller.
 */
package com.talvetra.android.router.momo.business.imj;

public interface IMJDebuggerRouter {

    void newNotice(String content);
}
