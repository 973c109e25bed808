package config;

import android.util.Base64;

/** Text form of the device SDK's encoded bytes, for a form field. */
public final class ByteEncoder {
    public static String encode(byte[] bytes) {
        return bytes == null ? "" : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
