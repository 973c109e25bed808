// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
// No IM server: login checks its arguments and opens the user's local store; nothing goes over a socket.
package com.galravan.photon.im;

import android.content.Context;

import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.LogUtil;

/** The IM SDK's entry: set-up, the bound user, login and logout. */
public final class PhotonIMClient {
    public static final int DB_MEMORY = 0;
    public static final int DB_SQLITE = 1; // kept as asked; this stand-in stores in memory in both modes
    private static final PhotonIMClient INSTANCE = new PhotonIMClient();

    private boolean initialized;
    private String boundUserId;
    private String appVersion;
    private int dbMode = DB_MEMORY;

    public static PhotonIMClient getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        AppContext.init(context, appId);
        initialized = true;
    }

    public synchronized void setServerType(int type) {
        PelleLixHelper.setIMServerType(type);
    }

    /** A custom host for the IM HTTP calls; null or empty uses the server type's. */
    public synchronized void setEndpoint(String host) {
        PelleLixHelper.setHttpReqHost(host);
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    public synchronized void supportGroup(boolean support) {
    }

    public synchronized void supportFTS(boolean support) {
    }

    public synchronized void openDebugLog() {
        LogUtil.i("PIM", "debug log on");
    }

    public synchronized void setDbMode(int mode) {
        dbMode = mode;
    }

    public synchronized void bindCurrentUserId(String userId) {
        requireInit();
        if (!userId.equals(boundUserId)) {
        }
        boundUserId = userId;
    }

    public synchronized void unbindCurrentUserId() {
        boundUserId = null;
    }

    public synchronized String getCurrentUserId() {
        return boundUserId;
    }

    /** Logs the bound user in with its token; the user's conversations become the store's. */
    public synchronized void login(String token) {
        requireInit();
        if (boundUserId == null) {
            throw new IllegalStateException("no user is bound");
        }
        if (token == null || token.isEmpty()) {
            throw new IllegalArgumentException("token is required");
        }
        PelleLixHelper.setUser(boundUserId, token);
        PhotonIMDatabase.getInstance().open(boundUserId);
    }


    public synchronized void logout() {
        PelleLixHelper.setUser(boundUserId, null);
        PhotonIMDatabase.getInstance().close();
    }

    public synchronized void destroy() {
        logout();
        boundUserId = null;
        initialized = false;
    }




    public synchronized String getAppVersion() {
        return appVersion;
    }

    private void requireInit() {
        if (!initialized) {
            throw new IllegalStateException("PhotonIMClient.init was not called");
        }
    }
}
