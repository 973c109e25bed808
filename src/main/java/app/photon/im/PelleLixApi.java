/*
 * Forwards the Dart set-up calls to the shared PhotonIMClient instance, fetched again on every
 * call. The application context given at construction is kept only for initialize, and enum
 * arguments are passed on as their integer codes.
 */
package app.photon.im;

import android.content.Context;

import app.pellelix.DbModeEnum;
import com.galravan.photon.im.PhotonIMClient;

/**
 * Host side of the Dart IM set-up API (SDKPelleLixInitAPI): each call goes to the IM SDK. Arguments come as the
 * channel decodes them (integers as Long).
 */
public class PelleLixApi {
    private final Context context;

    public PelleLixApi(Context context) {
        this.context = context;
    }

    private static PhotonIMClient client() {
        return PhotonIMClient.getInstance();
    }

    /**
     * Hands the kept context to the SDK along with the app id.
     */
    public void initialize(String appId) {
        client().init(context, appId);
    }

    public void destroy() {
        client().destroy();
    }

    public String currentUserID() {
        return client().getCurrentUserId();
    }

    public void bindCurrentUserId(String userId) {
        client().bindCurrentUserId(userId);
    }

    public void login(String token) {
        client().login(token);
    }

    public void unbindCurrentUserId() {
        client().unbindCurrentUserId();
    }

    public void logout() {
        client().logout();
    }

    public void setAppVersion(String version) {
        client().setAppVersion(version);
    }

    public void setPelleLixEndpoint(String host) {
        client().setEndpoint(host);
    }

    public void supportGroup(boolean support) {
        client().supportGroup(support);
    }

    public void supportFTS(boolean support) {
        client().supportFTS(support);
    }

    public void openDebugLog() {
        client().openDebugLog();
    }

    /**
     * The channel delivers integers as Long, so the value is narrowed to the int the client takes.
     */
    public void setPelleLixServerType(long type) {
        client().setServerType((int) type);
    }

    /**
     * Sends the enum's integer code, not the enum itself.
     */
    public void setPhotonIMDBMode(DbModeEnum mode) {
        client().setDbMode(mode.code);
    }
}
