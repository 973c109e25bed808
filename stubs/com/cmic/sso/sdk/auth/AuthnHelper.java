// Stand-in for the China Mobile one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier can be reached, so every request fails.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the timeout; both requests answer the listener at once with a failure. */
public final class AuthnHelper {
    private static AuthnHelper instance;

    private final Context context;
    private long overTime;

    private AuthnHelper(Context context) {
        this.context = context;
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(failure());
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(failure());
    }

    private static JSONObject failure() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
            result.put("resultDesc", "carrier login not available");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return result;
    }
}
