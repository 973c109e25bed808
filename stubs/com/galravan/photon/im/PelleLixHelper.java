// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im;

/**
 * The IM SDK's session settings: server type (1 overseas, else inland), the logged-in user and token, and an optional
 * custom HTTP host. The SDK sets them on login and on the app's configuration calls.
 */
public final class PelleLixHelper {
    private static volatile int imServerType;
    private static volatile String userId;
    private static volatile String userToken;
    private static volatile String httpReqHost;

    private PelleLixHelper() {
    }

    public static int getIMServerType() {
        return imServerType;
    }

    public static void setIMServerType(int type) {
        imServerType = type;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUser(String id, String token) {
        userId = id;
        userToken = token;
    }

    public static String getHttpReqHost() {
        return httpReqHost;
    }

    public static void setHttpReqHost(String host) {
        httpReqHost = host;
    }
}
