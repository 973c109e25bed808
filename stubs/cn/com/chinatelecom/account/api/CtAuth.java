// Stand-in for the China Telecom one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier can be reached, so every request fails.
package cn.com.chinatelecom.account.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps what init is given; a pre-login answers the listener at once with a failure, since the stand-in reaches no
 * carrier gateway.
 */
public final class CtAuth {
    private static final CtAuth instance = new CtAuth();

    private Context context;
    private String appId;
    private TraceLogger logger;

    public static CtAuth getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.context = context;
        this.appId = appId;
        this.logger = logger;
        if (logger != null) {
            logger.info("CtAuth", "init appId=" + appId);
        }
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        String message = context == null ? "not initialized" : "carrier login not available";
        if (logger != null) {
            logger.warn("CtAuth", "requestPreLogin failed: " + message, null);
        }
        JSONObject result = new JSONObject();
        try {
            result.put("result", -1);
            result.put("msg", message);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        listener.onResult(result.toString());
    }
}
