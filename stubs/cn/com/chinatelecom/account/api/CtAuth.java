// Stand-in for the China Telecom one-tap login SDK (a carrier sign-in service, not served): not the vendor's code; only the members this app calls; no carrier gateway is reached: a pre-login answers
// the SIM's line number masked and an access code computed from the request.
package cn.com.chinatelecom.account.api;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps what init is given; a pre-login answers the listener at once: result 0 with data {number (masked), accessCode,
 * gwAuth} when the SIM gives a line number, else a failure.
 */
public final class CtAuth {
    private static final CtAuth instance = new CtAuth();

    private Context context;
    private String appId;
    private String appSecret;
    private TraceLogger logger;

    public static CtAuth getInstance() {
        return instance;
    }

    public synchronized void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.logger = logger;
        if (logger != null) {
            logger.info("CtAuth", "init appId=" + appId);
        }
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        String number = context == null ? null : lineNumber(context);
        JSONObject result = new JSONObject();
        try {
            if (number == null || number.length() < 7) {
                String message = context == null ? "not initialized" : "no phone number on the SIM";
                if (logger != null) {
                    logger.warn("CtAuth", "requestPreLogin failed: " + message, null);
                }
                result.put("result", -1);
                result.put("msg", message);
            } else {
                String accessCode = digest(appId + "|" + appSecret + "|" + number);
                JSONObject data = new JSONObject();
                data.put("number", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
                data.put("accessCode", accessCode);
                data.put("gwAuth", digest(accessCode).substring(0, 16));
                result.put("result", 0);
                result.put("msg", "success");
                result.put("data", data);
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        listener.onResult(result.toString());
    }

    private static String lineNumber(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return number == null ? null : number.replaceAll("[^0-9]", "");
        } catch (RuntimeException e) {
            return null;
        }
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
}
