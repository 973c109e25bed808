// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im;

import com.galravan.photon.im.utils.LogUtil;

/** The IM SDK's trace log: failed HTTP spans are written to the log. */
public final class Trace {
    private static final Trace INSTANCE = new Trace();

    public static Trace getInstance() {
        return INSTANCE;
    }

    public void TraceSpanHttpFailed(String userId, String event, String message) {
        LogUtil.e("PIM_TRACE", event + " user=" + userId + " " + message);
    }
}
