package app.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * China Unicom one-tap login utilities: its log (written only with debugEnabled), the stage and counters of the
 * current request, digests, the device id, the network type and the counters kept in prefs cuAuthCacheName.
 */
public final class CuLoginUtils {
    private static final String TAG = "CULogin";
    private static final String PREFS = "cuAuthCacheName";
    public static boolean debugEnabled;
    public static boolean verbose;
    public static int attemptCount;
    public static int failureCount;
    public static int stage;
    public static String stageName;
    private static String deviceId;

    private CuLoginUtils() {
    }

    public static void logMessage(String message) {
        if (debugEnabled) {
            Log.i(TAG, message);
        }
    }

    public static void logWarning(String message) {
        if (debugEnabled) {
            Log.w(TAG, message);
        }
    }

    public static void logError(String message) {
        if (debugEnabled) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void logException(Throwable e) {
        if (debugEnabled) {
            Log.e(TAG, "", e);
        }
    }

    /** Clears the stage of the last request. */
    public static void reset() {
        stage = 0;
        stageName = null;
    }

    public static void setStage(int stage, String name) {
        CuLoginUtils.stage = stage;
        stageName = name;
    }

    /** SHA-256 of the text, in hex. */
    public static String hashText(String text) {
        return new String(digestBytes(text), StandardCharsets.US_ASCII);
    }

    /** SHA-256 of the text, as hex digits. */
    public static byte[] digestBytes(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString().getBytes(StandardCharsets.US_ASCII);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    /** This install's id, made once. */
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceId;
    }

    public static synchronized void storeDeviceId(String id) {
        deviceId = id;
    }

    /** 1 = connected on mobile data, 0 = connected on another network, 2 = no network. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 2;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 0;
    }

    /** The prefs key of a cached answer: request type and key, per SIM operator. */
    public static String buildCacheKey(Context context, String type, String key) {
        android.telephony.TelephonyManager telephony =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? "" : telephony.getSimOperator();
        return type + "_" + key + "_" + (operator == null ? "" : operator);
    }

    public static boolean hasText(String text) {
        return !TextUtils.isEmpty(text) && text.trim().length() != 0;
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(PREFS, 0).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return context.getSharedPreferences(PREFS, 0).getLong(key, 0L);
    }
}
