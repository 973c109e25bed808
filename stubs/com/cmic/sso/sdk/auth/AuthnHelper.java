// Stand-in for the China Mobile one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier gateway is reached: the number lookup
// answers the SIM's line number masked, the login a token computed from the request.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the timeout; both requests answer the listener at once: 103000 with the data, or a failure without a SIM number. */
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
        String number = lineNumber();
        if (number == null) {
            listener.onGetTokenComplete(failure());
            return;
        }
        listener.onGetTokenComplete(success("securityphone", number.substring(0, 3) + "****" + number.substring(number.length() - 4)));
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        String number = lineNumber();
        if (number == null) {
            listener.onGetTokenComplete(failure());
            return;
        }
        listener.onGetTokenComplete(success("token", digest(appId + "|" + appKey + "|" + number)));
    }

    private String lineNumber() {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            number = number == null ? "" : number.replaceAll("[^0-9]", "");
            return number.length() < 7 ? null : number;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject success(String key, String value) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "103000");
            result.put("resultDesc", "success");
            result.put(key, value);
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return result;
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject failure() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
            result.put("resultDesc", "no phone number on the SIM");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return result;
    }
}
