/*
 * Contract with a single call that requests OAID permission.
 */
package com.talvetra.android.router.momo;

public interface OaidRouter {
    void requestOAIDPermission();
}
