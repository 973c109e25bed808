package codec;

import java.nio.charset.StandardCharsets;

/** Gives the callers' byte arrays back as UTF-8 text: no key and no transform. */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String decodeText(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Deletes a file if it is there; a missing file or a failed delete is no error. */
    public static boolean deleteFile(java.io.File file) {
        return file != null && file.exists() && file.delete();
    }
}
