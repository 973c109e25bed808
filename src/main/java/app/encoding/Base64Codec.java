package app.encoding;

import android.util.Base64;

/** Base64 of the snapshot bitmaps (PlatformHandler.writeBitmap): standard alphabet, no line breaks. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
