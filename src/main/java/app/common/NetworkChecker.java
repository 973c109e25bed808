/*
 * Reports network availability by asking NetUtils.isNetworkConnected and nothing else.
 */
package app.common;

import app.net.NetUtils;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isAvailable() {
        return NetUtils.isNetworkConnected();
    }
}
