// Stand-in for the photon push SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.push.thirdparty;

import com.galravan.photon.push.log.LogUtil;

/** Logger of the vendor-push adapters. */
public final class PushLogger {
    private PushLogger() {
    }

    public static void printStack(Throwable t) {
        LogUtil.e("PhotonPush-vendor", "vendor callback failed", t);
    }
}
