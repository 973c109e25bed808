package push.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.tencent.mmkv.MMKV;

import java.security.MessageDigest;

/** The app's key-value store set at the start: store id, its root folder and the store. */
public final class PushHelper {
    public static String cachedText;
    public static String cachedToken;
    public static MMKV kvStore;
    /** Whether the phone-state permission let the device id read the IMEI (set by DeviceIdManager). */
    public static boolean initialized;

    /** The push registration the device info carries: the cached token, or empty. */
    public static String getPushInfo(android.content.Context context) {
        return cachedToken == null ? "" : cachedToken;
    }

    // Byte helpers of the push-token store (RadarHub.storePushToken/loadPushToken).

    /** Hex SHA-256 of the package's first signing certificate; "" when it has none or cannot be read. */
    public static String getCertFingerprint(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return bytesToHex(MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray()));
        } catch (Exception e) {
            return "";
        }
    }

    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    /** Shifts every byte by bits: left for a negative count, right for a positive one; null stays null. */
    public static byte[] shiftBytes(byte[] bytes, int bits) {
        if (bytes == null) {
            return null;
        }
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) (bits < 0 ? bytes[i] << -bits : bytes[i] >> bits);
        }
        return out;
    }
}
