/*
 * Reports the outcome for a named callback, either as an action string or as an exception.
 */
package com.talvetra.android.router.momo.business.dispatch;

public interface GotoCallbackRouter {
    void callback(String callback, String action);

    void errorCallBack(String callback, Exception e);
}
