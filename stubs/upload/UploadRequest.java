// Stand-in for the China Unicom gateway request of the one-tap login SDK (a carrier sign-in service): not the vendor's
// code; no carrier gateway is reached. It answers the SIM's line number masked and an access code computed from the
// request, valid for 10 minutes.
package upload;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.media.ChatType;
import app.media.MediaPlayerWrapper;
import app.push.dispatch.DispatchCallback;

import java.security.MessageDigest;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/** Kind 7: one China Unicom token request; its timeout runs on executor, its answer goes to callback. */
public final class UploadRequest {
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    public final int kind;
    public DispatchCallback callback;
    public Object executor = timer;

    public UploadRequest(int kind) {
        this.kind = kind;
    }

    public void dispatch(Context context, int type) {
        String answer;
        try {
            JSONObject json = new JSONObject();
            String number = lineNumber(context);
            if (number == null) {
                json.put("resultCode", 410003);
                json.put("resultMsg", "no phone number on the SIM");
                json.put("resultData", "");
            } else {
                JSONObject data = new JSONObject();
                data.put("mobile", number.substring(0, 3) + "****" + number.substring(number.length() - 4));
                data.put("accessCode", digest(ChatType.token + "|" + ChatType.getSecret() + "|" + number + "|" + type));
                data.put("exp", System.currentTimeMillis() + 600000L);
                json.put("resultCode", 100);
                json.put("resultMsg", "success");
                json.put("resultData", data);
            }
            json.put("type", type);
            json.put("seq", MediaPlayerWrapper.newSequenceId());
            answer = json.toString();
        } catch (Exception e) {
            answer = "";
        }
        callback.onResult(answer);
    }

    private static String lineNumber(Context context) {
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            number = number == null ? "" : number.replaceAll("[^0-9]", "");
            return number.length() < 7 ? null : number;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String digest(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
